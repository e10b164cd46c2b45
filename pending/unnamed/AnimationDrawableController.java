/*
 * Plays an AnimationDrawable's frames by animating its "currentIndex" property with an
 * ObjectAnimator, either from first to last frame or from last to first. The constructor copies
 * each frame's duration, in playing order, into a FrameInterpolator and sets the animator's length
 * to their sum, so each frame stays up for its own time. Start, reverse and cancel go straight to
 * that animator, and isReversed only reports the flag given at construction.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

public final class AnimationDrawableController extends DrawableTransition {

    public final ObjectAnimator animator;
    public final boolean reversed;

    public AnimationDrawableController(
                                AnimationDrawable drawable,
                                boolean fromEnd,
                                boolean reversed
    ) {
        int numberOfFrames = drawable.getNumberOfFrames();
        // With 5 frames and fromEnd set, the index runs from 4 down to 0; otherwise it runs from 0
        // up to 4.
        int start = fromEnd ? numberOfFrames - 1 : 0;
        int end = fromEnd ? 0 : numberOfFrames - 1;
        FrameInterpolator interpolator = new FrameInterpolator();
        ObjectAnimator animator = ObjectAnimator.ofInt(drawable, "currentIndex", start, end);
        int numberOfFrames1 = drawable.getNumberOfFrames();
        interpolator.frameCount = numberOfFrames1;
        int[] existing = interpolator.durations;
        // An existing durations array is reused only when it can hold every frame; a shorter or
        // missing one is replaced.
        if (existing == null || existing.length < numberOfFrames1) {
            interpolator.durations = new int[numberOfFrames1];
        }

        int[] durations = interpolator.durations;
        int totalTime = 0;
        for(int i = 0; i < numberOfFrames1; ++i) {
            int ii;
            // Durations are stored in playing order, so durations[0] is always the first frame
            // shown: with 3 frames played from the end, durations holds the times of frames 2, 1
            // and 0.
            if (fromEnd) {
                ii = numberOfFrames1 - i - 1;
            } else {
                ii = i;
            }

            durations[i] = drawable.getDuration(ii);
            totalTime += durations[i];
        }

        interpolator.totalDuration = totalTime;
        // Auto-cancel makes starting this animator cancel any other running ObjectAnimator on the
        // same drawable and property.
        animator.setAutoCancel(true);
        animator.setDuration(interpolator.totalDuration);
        animator.setInterpolator(interpolator);
        this.reversed = reversed;
        this.animator = animator;
    }

    @Override
    public final void reverse(){
        animator.reverse();
    }

    @Override
    public final void start(){
        animator.start();
    }

    @Override
    public final void cancel(){
        animator.cancel();
    }

    @Override
    public final boolean isReversed() {
        return reversed;
    }
}
