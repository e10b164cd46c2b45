/*
 * Wraps the platform's collection-item info for an accessibility node; obtain builds it with
 * CollectionItemInfo.Builder from row and column positions, their spans and a selected flag.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** The place of a node in a collection (AccessibilityNodeInfo.CollectionItemInfo). */
public final class CollectionItemInfoWrapper {
    public final AccessibilityNodeInfo.CollectionItemInfo info;

    private CollectionItemInfoWrapper(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    /**
     * The selected flag comes first; e.g. obtain(false, 2, 1, 0, 1) gives one unselected cell in
     * the third row and first column.
     */
    public static CollectionItemInfoWrapper obtain(boolean selected, int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new CollectionItemInfoWrapper(new AccessibilityNodeInfo.CollectionItemInfo.Builder()
                .setRowIndex(rowIndex).setRowSpan(rowSpan).setColumnIndex(columnIndex).setColumnSpan(columnSpan)
                .setSelected(selected).build());
    }
}
