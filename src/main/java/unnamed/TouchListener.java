/*
 * Turns each touch event on a TouchImageView into changes to state kept on that view. Every event
 * goes to the view's scale detector first. The action then sets touchMode, the drag flag and the
 * highlighted area. Moves in DRAG mode pan a zoomed page through pan(), which clamps each step
 * against the view's translation bounds. A lift that never became a drag goes to onTap, which
 * posts the view's pending tap action or, on a quick second tap, cancels it and animates the zoom.
 */
package unnamed;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixlator.android.vizmangalib.ui.TouchImageView;

/**
 * Touch handling of a reader page (kind 2): pinch goes to the scale detector, one finger pans a
 * zoomed page, a tap on a page link highlights it and a tap runs after a short delay unless a
 * second tap makes it a double tap, which toggles the zoom.
 */
public final class TouchListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    /**
     * Serves both as the window for a second tap and as the delay before a single tap's action
     * runs.
     */
    public static final long DOUBLE_TAP_MS = 300;

    public final TouchImageView view;
    public final int kind;

    public TouchListener(TouchImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        TouchImageView view = this.view;
        view.scaleDetector.onTouchEvent(event);
        PointF current = new PointF(event.getX(), event.getY());
        // The slop is in pixels scaled for screen density; movement beyond it from startPoint
        // counts as a drag.
        int slop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // lastPoint advances on every move to give per-step pan deltas, while startPoint
                // stays fixed for the slop test.
                view.lastPoint.set(current);
                view.startPoint.set(current);
                view.touchMode = DRAG;
                view.dragging = false;
                // A finger on a link highlights it until the finger moves or lifts.
                for (ClickableArea area : TouchImageView.clickableAreasOf(view)) {
                    if (area.rect.contains((int) current.x, (int) current.y)) {
                        view.highlightArea = area;
                        view.invalidate();
                        break;
                    }
                }
                break;
            // A second finger switches off panning and tap detection, because only DRAG mode pans
            // and only DRAG mode can end in a tap.
            case MotionEvent.ACTION_POINTER_DOWN:
                view.touchMode = ZOOM;
                view.highlightArea = null;
                view.invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                if (view.touchMode == DRAG) {
                    // Example: with a slop of 16 and a start x of 100, a finger at x 117 starts a
                    // drag, but a finger at x 115 does not.
                    if (Math.abs(current.x - view.startPoint.x) > slop || Math.abs(current.y - view.startPoint.y) > slop) {
                        view.dragging = true;
                        if (view.highlightArea != null) {
                            view.highlightArea = null;
                            view.invalidate();
                        }
                    }
                    if (view.isZoomed()) {
                        pan(view, current.x - view.lastPoint.x, current.y - view.lastPoint.y);
                    }
                    // lastPoint is updated even when the page is not zoomed, so panning after a
                    // zoom starts from this event rather than jumping.
                    view.lastPoint.set(current);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The lift is a tap only if no second finger came down and the finger never moved
                // past the slop.
                boolean tap = view.touchMode == DRAG && !view.dragging;
                view.touchMode = NONE;
                if (tap) {
                    onTap(view, current);
                } else if (view.highlightArea != null) {
                    view.highlightArea = null;
                    view.invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger still down after a pinch can neither pan nor end in a tap.
                view.touchMode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                view.touchMode = NONE;
                view.highlightArea = null;
                view.invalidate();
                break;
            default:
                break;
        }
        // Every event is consumed, so the view goes on receiving the rest of the gesture.
        return true;
    }

    private static void onTap(TouchImageView view, PointF point) {
        long now = System.currentTimeMillis();
        if (view.tapPending && now - view.lastTapTime < DOUBLE_TAP_MS) {
            // Second tap: the pending single tap is dropped and the zoom toggles about the point.
            view.handler.removeCallbacks(view.pendingTapAction);
            view.tapPending = false;
            view.highlightArea = null;
            view.animateZoom(point, 1);
            view.areasDirty = true;
            view.invalidate();
            return;
        }
        // A suppressed tap still records its time, but it posts nothing and clears the flag, so
        // exactly one tap is swallowed.
        view.lastTapTime = now;
        if (view.suppressTap) {
            view.suppressTap = false;
            return;
        }
        view.tapPending = true;
        // pendingTapAction runs after DOUBLE_TAP_MS unless a second tap removes it first.
        view.handler.postDelayed(view.pendingTapAction, DOUBLE_TAP_MS);
    }

    /** Moves a zoomed page, keeping the image edges inside the view. */
    private static void pan(TouchImageView view, float dx, float dy) {
        float[] values = view.matrixValues;
        view.imageMatrix.getValues(values);
        // Indices 2 and 5 of an Android Matrix's values are its X and Y translation.
        float x = values[2];
        float y = values[5];
        float minX = -view.maxTranslateX - view.offsetX;
        float maxX = view.offsetX;
        float minY = -view.maxTranslateY - view.offsetY;
        float maxY = view.offsetY;
        // Example: with x at -50, maxX at 0 and dx at 80, x plus dx exceeds maxX, so dx becomes 50
        // and the left edge stops at 0. An image no wider than the view gets no horizontal
        // movement at all.
        if (view.fitWidth * view.currentScale <= view.viewWidth) {
            dx = 0;
        } else if (x + dx > maxX) {
            dx = maxX - x;
        } else if (x + dx < minX) {
            dx = minX - x;
        }
        if (view.fitHeight * view.currentScale <= view.viewHeight) {
            dy = 0;
        } else if (y + dy > maxY) {
            dy = maxY - y;
        } else if (y + dy < minY) {
            dy = minY - y;
        }
        // The shared matrix is changed in place and then set again so the view redraws; areasDirty
        // is set here, as after a zoom toggle.
        view.imageMatrix.postTranslate(dx, dy);
        view.setImageMatrix(view.imageMatrix);
        view.areasDirty = true;
    }
}
