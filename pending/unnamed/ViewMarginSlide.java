/*
 * From a single direction value, this works out how far a view must travel and which animator
 * moves it there. Direction 0 moves the view vertically by its height plus bottom margin.
 * Direction 1 moves it toward negative x by its width plus left margin. Any other value moves it
 * toward positive x by its width plus right margin.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

/**
 * Slides a view by its size plus margin, towards the bottom, the left or the right
 * depending on the direction.
 */
public final class ViewMarginSlide extends ViewSlideBase {
    private static final int SIDE_TOP = 0;
    private static final int SIDE_START = 1;

    public final int direction;

    public ViewMarginSlide(int slideEdge) {
        super(8);
        direction = slideEdge;
    }

    @Override
    public final int getSizeWithMargin(View slidingView, ViewGroup.MarginLayoutParams params) {
        // Example: direction 1, with a view 120 px wide and a 16 px left margin, gives 136.
        return switch (direction) {
            case SIDE_START -> slidingView.getMeasuredWidth() + params.leftMargin;
            case SIDE_TOP -> slidingView.getMeasuredHeight() + params.bottomMargin;
            default -> slidingView.getMeasuredWidth() + params.rightMargin;
        };
    }

    @Override
    public final int getEdge() {
        // Direction 0 maps to 1, direction 1 maps to 2, and any other value maps to 0.
        return switch (direction) {
            case SIDE_TOP -> 1;
            case SIDE_START -> 2;
            default -> 0;
        };
    }

    @Override
    public final ViewPropertyAnimator animateSlide(View slidingView, int destination) {
        // Only direction 1 negates the destination, so a distance of 136 becomes
        // translationX(-136).
        return switch (direction) {
            case SIDE_TOP -> slidingView.animate().translationY(destination);
            case SIDE_START -> slidingView.animate().translationX(-destination);
            default -> slidingView.animate().translationX(destination);
        };
    }
}
