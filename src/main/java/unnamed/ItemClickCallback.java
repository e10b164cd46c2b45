package unnamed;

import android.view.View;

/** A tap on a manga cell of a store scroller: the manga, the scroller's type or selection, the cell and its position. */
public interface ItemClickCallback {
    /**
     * source carries either the scroller's type or its selection, depending on the caller.
     */
    void onItemClick(ChapterDetails manga, int source, View view, int position);
}
