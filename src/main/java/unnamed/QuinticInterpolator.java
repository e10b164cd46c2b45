/*
 * Quintic animation curve: mode 0 returns t^5, easing in, and any other mode returns (t-1)^5+1,
 * easing out. At t = 0.5 these give 0.03125 and 0.96875, and both curves map 0 to 0 and 1 to 1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class QuinticInterpolator implements Interpolator
{
    public final int mode;

    public QuinticInterpolator(final int mode) {
        this.mode = mode;
    }

    @Override
    public final float getInterpolation(final float n) {
        switch (mode) {
            case 0: {
                return n * n * n * n * n;
            }
            default: {
                final float n2 = n - 1.0f;
                return n2 * n2 * n2 * n2 * n2 + 1.0f;
            }
        }
    }
}
