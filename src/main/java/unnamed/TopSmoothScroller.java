package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that brings its target row to the top of the list (kind 1).
 */
public final class TopSmoothScroller extends LinearSmoothScroller {
    public final int kind;

    public TopSmoothScroller(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        // Vertical scrolls end with the target's top at the list's top, whatever kind is.
        return SNAP_TO_START;
    }
}
