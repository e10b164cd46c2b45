package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A manga cell, the view a manga click (ClickActionListener kind 8) hands to its MangaQuery. */
public class MangaItem extends FrameLayout {
    public MangaItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
