/*
 * Forwards view layer, bounds and matrix transform calls to helper classes, and tolerates
 * platforms where the helper's method is absent. Each call is tried only while its static flag is
 * true. The first NoSuchMethodError clears that flag for every instance, so later calls do nothing
 * instead of failing again.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;

public class LayerCompatImpl extends FlowKt {
    // Each flag is cleared once the matching framework method turns out to be missing.
    public static boolean transformToGlobalAvailable = true;
    public static boolean transformToLocalAvailable = true;
    public static boolean boundsAvailable = true;
    public static boolean layerTypeAvailable = true;

    @Override // unnamed.FlowKt
    public void setLayerType(View view, int layerType) {
        if (Build.VERSION.SDK_INT == 28) {
            super.setLayerType(view, layerType);
        } else if (layerTypeAvailable) {
            try {
                TransitionVisibilityHelper.setTransitionVisibilityCompat(view, layerType);
            } catch (NoSuchMethodError unused) {
                layerTypeAvailable = false;
            }
        }
    }

    public void setBounds(View view, int bounds1, int bounds2, int bounds3, int bounds4) {
        if (boundsAvailable) {
            try {
                ViewBoundsHelper.setBounds(view, bounds1, bounds2, bounds3, bounds4);
            } catch (NoSuchMethodError unused) {
                boundsAvailable = false;
            }
        }
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        if (transformToGlobalAvailable) {
            try {
                ViewMatrixHelper.transformMatrixToGlobal(view, matrix);
            } catch (NoSuchMethodError unused) {
                transformToGlobalAvailable = false;
            }
        }
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        if (transformToLocalAvailable) {
            try {
                ViewMatrixHelper.transformMatrixToLocal(view, matrix);
            } catch (NoSuchMethodError unused) {
                transformToLocalAvailable = false;
            }
        }
    }
}
