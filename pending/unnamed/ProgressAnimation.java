/*
 * Feeds each animation frame's interpolated time into a ProgressView as its animation progress,
 * forwards or reversed according to the mode fixed at construction.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
   public final int mode;
   public final ProgressView view;

   public ProgressAnimation(ProgressView view, int mode) {
      super();
      this.mode = mode;
      this.view = view;
   }

   @Override
   public final void applyTransformation(float interpolatedTime, Transformation transformation) {
      // Mode 0 runs progress from 0 to 1; any other mode runs it backwards.
      switch(this.mode) {
      case 0:
         this.view.setAnimationProgress(interpolatedTime);
         break;
      default:
         // For example, interpolatedTime 0.25 sets progress 0.75, so the view ends at 0.
         this.view.setAnimationProgress(1.0F - interpolatedTime);
      }

   }
}
