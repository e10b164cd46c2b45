/*
 * Animates a progress drawable with two ObjectAnimators that are built on first use: one loops
 * animationFraction from 0 to 1 without end, and the other runs completeEndFraction from 0 to 1
 * once through ProgressInterpolator. Both durations are spec.scale times a base in milliseconds,
 * so a scale of 0.5 gives 2700 and 166 ms. Starting and resetting both rewind segmentIndex,
 * currentFraction and the first segment's color.
 */
package unnamed;

import android.animation.ObjectAnimator;

import java.util.ArrayList;

public final class CircularProgressDrawable extends BaseDrawable {
    public final CircularSpec spec;
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator completeAnimator;
    /**
     * Each array steps by 1350, and each mid and end offset sits 667 and 1000 past the matching
     * start; four steps of 1350 make 5400, the loop's base duration.
     */
    public static final int[] startOffsets = {
        0,
        1350,
        2700,
        4050
    };
    public static final int[] midOffsets = {
        667,
        2017,
        3367,
        4717
    };
    public static final int[] endOffsets = {
        1000,
        2350,
        3700,
        5050
    };
    public final ProgressInterpolator interpolator;
    public int segmentIndex = 0;
    public Callback callback = null;
    public float startFraction;
    public float currentFraction;
    public static final FractionProperty animationFractionProperty =
        new FractionProperty(Float.class, "animationFraction", 5);
    public static final FractionProperty completeEndFractionProperty =
        new FractionProperty(Float.class, "completeEndFraction", 6);

    /**
     * Animators are not created here, so stopAnimation and continueCompleteAnimation do nothing
     * until startAnimation or resetAnimation has run.
     */
    public CircularProgressDrawable(CircularSpec circularSpec) {
        this.spec = circularSpec;
        this.interpolator = new ProgressInterpolator(1);
    }

    @Override
    public final void stopAnimation() {
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
    }

    /**
     * Calls ensureAnimators first so the durations can be set, and reapplies them so a spec.scale
     * changed since creation takes effect; unlike startAnimation, it does not start the loop.
     */
    @Override
    public final void resetAnimation() {
        ensureAnimators();
        this.rotateAnimator.setDuration((long) (this.spec.scale * 5400.0f));
        this.completeAnimator.setDuration((long) (this.spec.scale * 333.0f));
        // Both segments and spec.colors need at least one entry, or the get(0) and [0] reads
        // throw.
        this.segmentIndex = 0;
        ((Segment) ((ArrayList) segments).get(0)).color = this.spec.colors[0];
        this.currentFraction = 0.0f;
    }

    @Override
    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Does nothing while the complete animator is absent or already running; if the drawable is
     * hidden, it cancels the loop instead of starting completion.
     */
    @Override
    public final void continueCompleteAnimation() {
        ObjectAnimator objectAnimator = this.completeAnimator;
        if (objectAnimator != null) {
            if (objectAnimator.isRunning()) {
                return;
            }
            if (((ProgressDrawable) drawable).isVisible()) {
                this.completeAnimator.start();
            } else {
                stopAnimation();
            }
        }
    }

    @Override
    public final void startAnimation() {
        ensureAnimators();
        this.segmentIndex = 0;
        ((Segment) ((ArrayList) segments).get(0)).color = this.spec.colors[0];
        this.currentFraction = 0.0f;
        this.rotateAnimator.start();
    }

    @Override
    public final void clearCallback() {
        this.callback = null;
    }

    public final void ensureAnimators() {
        if (this.rotateAnimator == null) {
            this.rotateAnimator =
                ObjectAnimator.ofFloat(this, animationFractionProperty, new float[] {0.0f, 1.0f});
            this.rotateAnimator.setDuration((long) (this.spec.scale * 5400.0f));
            // A null interpolator makes the ValueAnimator linear, and a repeat count of -1 loops
            // it forever.
            this.rotateAnimator.setInterpolator(null);
            this.rotateAnimator.setRepeatCount(-1);
            this.rotateAnimator.addListener(new AnimationListener(
                this,
                0));
        }
        if (this.completeAnimator == null) {
            this.completeAnimator = ObjectAnimator.ofFloat(
                this, completeEndFractionProperty, new float[] {0.0f, 1.0f});
            this.completeAnimator.setDuration((long) (this.spec.scale * 333.0f));
            this.completeAnimator.setInterpolator(this.interpolator);
            this.completeAnimator.addListener(new AnimationListener(
                this,
                1));
        }
    }
}
