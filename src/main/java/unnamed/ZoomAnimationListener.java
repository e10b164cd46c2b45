/*
 * Raises the view's animating flag while its zoom animation runs and lowers it at the end. It then
 * asks the view's PagingController for the page next to the view's virtualPageNum, in the
 * direction given at construction.
 */
package unnamed;

import android.view.animation.Animation;

import com.ixlator.android.vizmangalib.ui.TouchImageView;

/**
 * Runs after a page's zoom animation: direction 0 moves the reader to the previous page and 2 to
 * the next one.
 */
public final class ZoomAnimationListener implements Animation.AnimationListener {
    public final TouchImageView view;
    public final int direction;

    public ZoomAnimationListener(TouchImageView view, int direction) {
        this.view = view;
        this.direction = direction;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        view.animating = true;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.animating = false;
        PagingController controller = view.pagingController;
        // A view without a paging controller only gets its flag cleared and stays on its page.
        if (controller == null) {
            return;
        }
        if (direction == 0) {
            // Clamped at 0, so going back from virtual page 0 asks for page 0 again rather than
            // -1. Any direction other than 0 or 2 changes no page.
            controller.goToPage(Math.max(0, view.virtualPageNum - 1));
        } else if (direction == 2) {
            controller.goToPage(view.virtualPageNum + 1);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }
}
