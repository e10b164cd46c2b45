/*
 * Animates fling and smooth scrolls for a RecyclerView by running itself once per animation frame.
 * fling and startScroll reset the last offsets, set scroll state 2, prepare the OverScroller and
 * post this runnable. run reads the scroller's new position and turns the change since the last
 * frame into a delta. It passes that delta through the list's pre-scroll, scroll, post-scroll and
 * overscroll calls, and reposts until the scroll ends. The processing and postponed flags turn a
 * post requested during run into a single repost once run finishes.
 */
package unnamed;

import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class ViewFlinger implements Runnable {
    /**
     * Scroller position at the previous frame. Each frame scrolls by the difference, so both reset
     * to 0 whenever a scroll starts from origin 0.
     */
    public int lastX;
    public int lastY;
    public final RecyclerView recyclerView;
    public OverScroller scroller;
    /**
     * OverScroller takes its interpolator only in its constructor, so the scroller is rebuilt
     * whenever this field changes and always matches it.
     */
    public Interpolator interpolator = RecyclerView.M0;
    /**
     * True while run executes; during that time postIfNeeded only sets postponed.
     */
    public boolean processing = false;
    public boolean postponed = false;

    public ViewFlinger(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
    }

    public final void fling(int velocityX, int velocityY) {
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setScrollState(2);
        this.lastY = 0;
        this.lastX = 0;
        Interpolator interpolator = this.interpolator;
        QuinticInterpolator quinticInterpolator = RecyclerView.M0;
        // Flings always use M0, so an interpolator left behind by startScroll is swapped out.
        if (interpolator != quinticInterpolator) {
            this.interpolator = quinticInterpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), quinticInterpolator);
        }
        // Starts at 0,0 with unbounded limits, so the fling ends only by decelerating or being
        // stopped; run turns its positions into per-frame deltas.
        this.scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        postIfNeeded();
    }

    public final void postIfNeeded() {
        if (this.processing) {
            this.postponed = true;
            return;
        }
        RecyclerView recyclerView = this.recyclerView;
        // Removing first keeps at most one pending post of this runnable.
        recyclerView.removeCallbacks(this);
        WeakHashMap weakHashMap = ViewUtils.viewMap;
        recyclerView.postOnAnimation(this);
    }

    public final void startScroll(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView recyclerView = this.recyclerView;
        // Integer.MIN_VALUE asks for a computed duration. E.g. dx 600 and dy 100 on a
        // 1200-pixel-wide list give (0.5 + 1) × 300 = 450 ms. With a zero-sized list the float
        // division gives infinity for a nonzero distance, which ends up as 2000.
        if (duration == Integer.MIN_VALUE) {
            int abs = Math.abs(dx);
            int abs2 = Math.abs(dy);
            boolean horizontal = abs > abs2;
            // 300 ms per full container length along the dominant axis, capped at 2000 ms
            duration = Math.min((int) (((float) (horizontal ? abs : abs2)
                    / (horizontal ? recyclerView.getWidth() : recyclerView.getHeight()) + 1.0f) * 300.0f), 2000);
        }
        // A null interpolator falls back to M0, the same one fling uses.
        if (interpolator == null) {
            interpolator = RecyclerView.M0;
        }
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            this.scroller = new OverScroller(recyclerView.getContext(), interpolator);
        }
        this.lastY = 0;
        this.lastX = 0;
        recyclerView.setScrollState(2);
        this.scroller.startScroll(0, 0, dx, dy, duration);
        postIfNeeded();
    }

    @Override
    public final void run() {
        RecyclerView recyclerView = this.recyclerView;
        int[] consumed = recyclerView.z0;
        // With recyclerView.t null, the frame cancels the scroller and drops pending posts without
        // scrolling or resetting the scroll state.
        if (recyclerView.t == null) {
            recyclerView.removeCallbacks(this);
            this.scroller.abortAnimation();
            return;
        }
        // postponed is cleared first, so only posts requested during this frame trigger the repost
        // at the end.
        this.postponed = false;
        this.processing = true;
        recyclerView.o();
        OverScroller overScroller = this.scroller;
        // Once the scroller has finished this returns false, and the frame skips straight to the
        // checks at the end of run.
        if (overScroller.computeScrollOffset()) {
            int currX = overScroller.getCurrX();
            int currY = overScroller.getCurrY();
            // E.g. a previous position of 120 and a current one of 150 give a delta of 30 for this
            // frame.
            int deltaX = currX - this.lastX;
            int deltaY = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int unconsumedX = RecyclerView.n(deltaX, recyclerView.O, recyclerView.Q, recyclerView.getWidth());
            int unconsumedY = RecyclerView.n(deltaY, recyclerView.P, recyclerView.R, recyclerView.getHeight());
            // consumed, preScrollPair and scrollPair all point to the same array, recyclerView.z0,
            // so each step zeroes it before the call that fills it.
            int[] preScrollPair = recyclerView.z0;
            preScrollPair[0] = 0;
            preScrollPair[1] = 0;
            // When u returns true, the amounts it wrote into the shared array are taken off the
            // delta before the list scrolls.
            if (recyclerView.u(unconsumedX, unconsumedY, 1, preScrollPair, null)) {
                unconsumedX -= consumed[0];
                unconsumedY -= consumed[1];
            }
            // Mode 2 is View.OVER_SCROLL_NEVER, which skips both the m call and the absorb block
            // below.
            if (recyclerView.getOverScrollMode() != 2) {
                recyclerView.m(unconsumedX, unconsumedY);
            }
            int consumedX;
            int consumedY;
            if (recyclerView.s != null) {
                consumed[0] = 0;
                consumed[1] = 0;
                // h0 writes what the list actually scrolled; the rest of the delta stays
                // unconsumed.
                recyclerView.h0(unconsumedX, unconsumedY, consumed);
                consumedX = consumed[0];
                consumedY = consumed[1];
                unconsumedX -= consumedX;
                unconsumedY -= consumedY;
                ScrollAnimator animator = recyclerView.t.e;
                // A running animator whose target lies past the end is clamped to the last
                // position before being told how far the list moved. E.g. 10 items and target 14
                // give target 9. With no items, the animator is stopped.
                if (animator != null && !animator.pendingStart && animator.running) {
                    int itemCount = recyclerView.n0.b();
                    if (itemCount == 0) {
                        animator.stop();
                    } else if (animator.targetPosition >= itemCount) {
                        animator.targetPosition = itemCount - 1;
                        animator.onAnimation(consumedX, consumedY);
                    } else {
                        animator.onAnimation(consumedX, consumedY);
                    }
                }
            } else {
                consumedX = 0;
                consumedY = 0;
            }
            if (!recyclerView.v.isEmpty()) {
                recyclerView.invalidate();
            }
            int[] scrollPair = recyclerView.z0;
            scrollPair[0] = 0;
            scrollPair[1] = 0;
            recyclerView.v(consumedX, consumedY, unconsumedX, unconsumedY, null, 1, scrollPair);
            // What v did not take is what is left this frame; the end-of-scroll test and the
            // absorb velocities below both use it.
            int remainingX = unconsumedX - consumed[0];
            int remainingY = unconsumedY - consumed[1];
            if (consumedX != 0 || consumedY != 0) {
                recyclerView.w(consumedX, consumedY);
            }
            if (!RecyclerView.d(recyclerView)) {
                recyclerView.invalidate();
            }
            boolean finishedX = overScroller.getCurrX() == overScroller.getFinalX();
            boolean finishedY = overScroller.getCurrY() == overScroller.getFinalY();
            // Scrolling continues only while the scroller is running and some axis not yet at its
            // final position had all of its delta consumed. Leftover delta on every unfinished
            // axis ends the scroll.
            boolean doneScrolling = !(!overScroller.isFinished()
                    && (!finishedX && remainingX == 0 || !finishedY && remainingY == 0));
            ScrollAnimator currentAnimator = recyclerView.t.e;
            // A pending animator start also forces another frame.
            if (currentAnimator != null && currentAnimator.pendingStart || !doneScrolling) {
                postIfNeeded();
                PrefetchWorker prefetchWorker = recyclerView.l0;
                if (prefetchWorker != null) {
                    prefetchWorker.schedulePrefetch(recyclerView, consumedX, consumedY);
                }
            } else {
                if (recyclerView.getOverScrollMode() != 2) {
                    // The sign of each remaining amount picks O or Q for x and P or R for y, and
                    // the scroller's current speed is the magnitude for both axes. E.g. remainingX
                    // −40 at speed 900 calls O.onAbsorb(900), but only when O reports isFinished.
                    int currVelocity = (int) overScroller.getCurrVelocity();
                    int velocityX;
                    if (remainingX < 0) {
                        velocityX = -currVelocity;
                    } else if (remainingX > 0) {
                        velocityX = currVelocity;
                    } else {
                        velocityX = 0;
                    }
                    int velocityY;
                    if (remainingY < 0) {
                        velocityY = -currVelocity;
                    } else if (remainingY > 0) {
                        velocityY = currVelocity;
                    } else {
                        velocityY = 0;
                    }
                    if (velocityX < 0) {
                        recyclerView.y();
                        if (recyclerView.O.isFinished()) {
                            recyclerView.O.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        recyclerView.z();
                        if (recyclerView.Q.isFinished()) {
                            recyclerView.Q.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        recyclerView.A();
                        if (recyclerView.P.isFinished()) {
                            recyclerView.P.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        recyclerView.x();
                        if (recyclerView.R.isFinished()) {
                            recyclerView.R.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        WeakHashMap weakHashMap = ViewUtils.viewMap;
                        recyclerView.postInvalidateOnAnimation();
                    }
                }
                // When K0 is set, the prefetch registry is cleared once scrolling ends: all
                // positions become −1 and count becomes 0.
                if (RecyclerView.K0) {
                    PrefetchRegistry registry = recyclerView.m0;
                    int[] positions = (int[]) registry.positions;
                    if (positions != null) {
                        Arrays.fill(positions, -1);
                    }
                    registry.count = 0;
                }
            }
        }
        ScrollAnimator finalAnimator = recyclerView.t.e;
        // A pending animator start gets a zero-movement frame even when the scroller had nothing
        // left to do.
        if (finalAnimator != null && finalAnimator.pendingStart) {
            finalAnimator.onAnimation(0, 0);
        }
        this.processing = false;
        // A post requested during this frame turns into exactly one repost for the next frame,
        // instead of the list going idle.
        if (this.postponed) {
            recyclerView.removeCallbacks(this);
            WeakHashMap weakHashMap2 = ViewUtils.viewMap;
            recyclerView.postOnAnimation(this);
            return;
        }
        // Reaching here means no further frame was requested, so the list returns to scroll state
        // 0.
        recyclerView.setScrollState(0);
        recyclerView.p0(1);
    }
}
