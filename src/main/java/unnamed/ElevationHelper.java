package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/** A view's elevation (ViewCompat under the name the drag code calls). */
public final class ElevationHelper {
    private ElevationHelper() {
    }

    public static float getElevation(View view) {
        return ViewCompat.getElevation(view);
    }

    /**
     * The elevation is in pixels, as View.setElevation takes it.
     */
    public static void setElevation(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
