/*
 * Animation listener for a swipe-to-refresh layout; only the end callback acts, and the kind picks
 * what it does. Kind 0 runs on a ViewPagerSwipeRefreshLayout. If that layout is refreshing, it
 * shows and starts the progress spinner, optionally notifies the home screen, and records the
 * circle's top. If it is not refreshing, it resets the layout. Every other kind starts a 150 ms
 * scale-down animation on the circle view.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.animation.Animation;

import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

public final class SwipeAnimationListener implements Animation.AnimationListener {
    public final int kind;
    public final SwipeRefreshBase host;

    public SwipeAnimationListener(SwipeRefreshBase host, int no) {
        this.kind = no;
        this.host = host;
    }

    private final void exit(Animation animation) {
    }

    private final void entry(Animation animation) {
    }

    private final void slide(Animation animation) {
    }

    private final void fade(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        int n = this.kind;
        SwipeRefreshBase host = this.host;
        switch (n) {
            default: {
                // A new SwipeAnimation of kind 1 is built on every end and stored in
                // scaleDownAnimation before it is started.
                SwipeAnimation animation2 = new SwipeAnimation(host, 1);
                host.scaleDownAnimation = animation2;
                animation2.setDuration((long)150);
                CircleView view = host.circleView;
                // The circle view's own listener is detached and its current animation cleared
                // before the scale-down is started on it.
                view.animationListener = null;
                view.clearAnimation();
                host.circleView.startAnimation(host.scaleDownAnimation);
                break;
            }
            case 0: {
                ViewPagerSwipeRefreshLayout layout = (ViewPagerSwipeRefreshLayout)host;
                // The host is cast to ViewPagerSwipeRefreshLayout for kind 0, so that kind needs a
                // host of that type.
                if (layout.refreshing) {
                    // 255 is full opacity for a Drawable alpha, so the spinner is fully visible
                    // before it starts.
                    layout.progressDrawable.setAlpha(255);
                    layout.progressDrawable.start();
                    if (layout.notifyListener) {
                        RefreshListener listener = layout.listener;
                        if (listener != null) {
                            HomeActivity activity = ((FcmTokenListener)listener).activity;
                            // With a network, refreshUi is zeroed, the metadata refresh service is
                            // started and the refreshing dialog shown; without one, only the
                            // loading dialog is shown.
                            if (PrefsUtils.isNetworkAvailable(activity)) {
                                PrefsUtils.refreshUi = 0;
                                RefreshIxlaTorMetadata.start(activity, true);
                                ProgressDialog progressDialog = DialogHolder.progressDialog;
                                HelperStrategy.showRefreshingDialog(activity);
                            }
                            else {
                                ProgressDialog progressDialog = DialogHolder.progressDialog;
                                HelperStrategy.showLoadingDialog(activity);
                            }
                            ((ViewPagerSwipeRefreshLayout)activity.getBinding().swipeRefresh).setRefreshing(false);
                        }
                    }
                    // The circle's current top becomes the target offset, and this happens whether
                    // or not a listener was notified.
                    layout.targetOffsetTop = layout.circleView.getTop();
                }
                else {
                    layout.reset();
                }
                break;
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int n = this.kind;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        int n = this.kind;
    }
}
