package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A chapter cell of a store row, the view a chapter click (ClickActionListener kind 0) hands to its MangaQuery. */
public class ChapterCellView extends FrameLayout {
    public ChapterCellView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
