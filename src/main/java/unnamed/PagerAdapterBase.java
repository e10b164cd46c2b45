package unnamed;

import androidx.viewpager.widget.PagerAdapter;

/** The pages of a PagingView (its PagerAdapter), as its accessibility counts them. */
public final class PagerAdapterBase {
    public final PagerAdapter pages;

    public PagerAdapterBase(PagerAdapter pages) {
        this.pages = pages;
    }

    public int getCount() {
        // The count is read live from the adapter, so it follows adapter changes.
        return pages.getCount();
    }
}
