package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A chapter cell of a store row (ChapterCellAdapter), R.layout.store_scroller_chapter_cell_view inflated into it, the view a chapter click (ClickActionListener kind 0) hands to its MangaQuery. */
public class ChapterCellView extends FrameLayout {
    /**
     * Null until assigned from outside, because the constructor only calls super and inflates
     * nothing.
     */
    public StoreScrollerChapterCellViewBinding binding;

    public ChapterCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
