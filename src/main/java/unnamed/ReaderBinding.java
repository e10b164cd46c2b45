package unnamed;

import android.view.View;

/**
 * View binding of view_pager_manga_reader: the root layout.
 */
public final class ReaderBinding {
    public final View root;

    /**
     * Holds only the root; no child views are looked up here.
     */
    public ReaderBinding(View root) {
        this.root = root;
    }
}
