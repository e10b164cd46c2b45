package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A manga cell (MangaScrollerAdapter's MangaCellView), R.layout.store_scroller_manga_cell_view inflated into it, the view a manga click (ClickActionListener kind 8) hands to its MangaQuery. */
public class MangaItem extends FrameLayout {
    /**
     * The constructor does not set this, so it is null until assigned.
     */
    public ImageBinding binding;

    public MangaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
