package unnamed;

import android.content.Context;

import com.google.android.material.card.MaterialCardView;

/** Card of one series on the continue reading screen; checked while selected in edit mode. */
public final class ContinueReadingCardView extends MaterialCardView {
    /** The card's views. */
    public ContinueReadingCardBinding u;

    public ContinueReadingCardView(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
        // Without this, MaterialCardView ignores setChecked, and edit mode could not mark a
        // selected card.
        setCheckable(true);
    }
}
