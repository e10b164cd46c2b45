package unnamed;

import android.view.View;

/**
 * View binding of a fragment layout with one main view: the root and that view (the chapter
 * list's RecyclerView, for example).
 */
public final class FragmentChapterListBinding {
    public final View rootView;
    /**
     * Typed only as View; callers cast it, as FragmentCallback does to RecyclerView.
     */
    public final View view;

    public FragmentChapterListBinding(View rootView, View view) {
        this.rootView = rootView;
        this.view = view;
    }
}
