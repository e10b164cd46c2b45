/*
 * Holds the grid layout's root and its recycler view, both found already by the caller. getRoot
 * hands back the root.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of R.layout.fragment_manga_grid: the grid's recycler view in a linear layout. */
public final class FragmentMangaGridBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView recyclerView;

    /**
     * No checks are made here, so a null argument is stored as it is.
     */
    public FragmentMangaGridBinding(LinearLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
