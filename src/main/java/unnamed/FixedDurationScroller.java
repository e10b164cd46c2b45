/*
 * Forces every scroll started through either startScroll overload to last exactly duration
 * milliseconds, and drops any duration the caller passes.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/** A scroller whose scrolls all take duration milliseconds, whatever the pager asks for. */
public final class FixedDurationScroller extends Scroller {
    /**
     * Read each time a scroll starts, so a change applies from the next scroll on. It is zero
     * until it is assigned.
     */
    public int duration;

    public FixedDurationScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        // The caller's requested duration is dropped here too.
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
