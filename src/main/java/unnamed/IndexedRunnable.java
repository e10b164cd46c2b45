package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.widget.HorizontalScrollView;

/**
 * A posted piece of work picked by kind: 3 registers the tracker's measurement triggers, 9 scrolls
 * the chip b into view in its horizontal scroll view.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public Object a;
    public Object b;

    public IndexedRunnable(int kind) {
        this.kind = kind;
    }

    public IndexedRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 3 reads only b, which must be the tracker.
            case 3:
                ((AnalyticsTracker) this.b).registerTriggers();
                return;
            case 9:
            // Any kind other than 3 takes the scroll path, so b must be a View.
            default:
                View chip = (View) this.b;
                ViewParent parent = chip.getParent();
                // Climbs to the nearest HorizontalScrollView ancestor. With none, nothing scrolls.
                while (parent != null && !(parent instanceof HorizontalScrollView)) {
                    parent = parent.getParent();
                }
                // getLeft is relative to the chip's direct parent. A chip at left 400 with width
                // 100 scrolls to 350, and the target is clamped at 0.
                if (parent != null) {
                    ((HorizontalScrollView) parent).smoothScrollTo(Math.max(0, chip.getLeft() - chip.getWidth() / 2), 0);
                }
        }
    }
}
