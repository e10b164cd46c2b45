package unnamed;

import android.app.PendingIntent;

/** A review token: the intent that shows the review card, or noOp when no card is to be shown. */
public final class ReviewData implements ReviewToken {
    public final PendingIntent confirmationIntent;
    public final boolean noOp;

    /**
     * Both fields are fixed once built, and a noOp token shows no card.
     */
    public ReviewData(PendingIntent confirmationIntent, boolean noOp) {
        this.confirmationIntent = confirmationIntent;
        this.noOp = noOp;
    }
}
