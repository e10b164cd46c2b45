package unnamed;

import android.graphics.PointF;
import android.view.ScaleGestureDetector;

import com.ixlator.android.vizmangalib.ui.TouchImageView;

/**
 * Pinch zoom of a reader page: the scale stays between the fitted size (1) and three times it.
 */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public static final float MAX_SCALE = 3f;
    public final TouchImageView view;

    public ScaleListener(TouchImageView view) {
        this.view = view;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        view.touchMode = TouchListener.ZOOM;
        view.highlightArea = null;
        return true;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        float factor = detector.getScaleFactor();
        float lastScale = view.currentScale;
        float newScale = lastScale * factor;
        // The factor is clamped so the total scale stays within 1..MAX_SCALE.
        if (newScale > MAX_SCALE) {
            newScale = MAX_SCALE;
        } else if (newScale < 1f) {
            newScale = 1f;
        }
        // Recomputed against the clamped scale: at 2.5, a raw factor of 1.5 (giving 3.75) becomes
        // 3 / 2.5 = 1.2.
        factor = newScale / lastScale;
        // At a limit the factor is exactly 1, so no zoom or redraw is done.
        if (factor == 1f) {
            return true;
        }
        view.currentScale = newScale;
        view.zoomTo(factor, new PointF(detector.getFocusX(), detector.getFocusY()));
        view.setImageMatrix(view.imageMatrix);
        view.areasDirty = true;
        view.invalidate();
        return true;
    }
}
