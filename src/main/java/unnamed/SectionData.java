package unnamed;

import java.util.List;

/**
 * A series list cut into sections for the fast scroller: the items, the header of each section,
 * and for each item the index of its section.
 */
public final class SectionData {
    public final List items;
    public final List headers;
    /**
     * One entry per item, each an index into headers; items a, b, c under X, X, Y give 0, 0, 1.
     */
    public final List sectionIndexes;

    public SectionData(List items, List headers, List sectionIndexes) {
        this.items = items;
        this.headers = headers;
        this.sectionIndexes = sectionIndexes;
    }
}
