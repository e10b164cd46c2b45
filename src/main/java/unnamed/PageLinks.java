package unnamed;

import java.util.ArrayList;

/**
 * The link regions of one page, as read from a manga's metadata.json.
 */
public final class PageLinks {
    public final int pageIndex;
    public final ArrayList regions;

    /**
     * Keeps the caller's list itself, so later changes to that list show here.
     */
    public PageLinks(int pageIndex, ArrayList regions) {
        this.pageIndex = pageIndex;
        this.regions = regions;
    }

    @Override
    public String toString() {
        return "PageLinks(page=" + pageIndex + ", links=" + regions + ")";
    }
}
