package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Full-window splash image laid over the home screen while the store loads. The image is scaled
 * to the display that windowManager reports. dismiss fades it out and takes it off the window.
 */
public final class SplashView extends FrameLayout {
    public WindowManager windowManager;
    private final ImageView image;

    public SplashView(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The splash swallows touches so the home screen under it can't be used yet.
        setClickable(true);
    }

    public final void setSplashDrawable(int drawableId) {
        image.setImageResource(drawableId);
        // Without a windowManager the image keeps only its layout size; with one, the minimums
        // make it at least as large as the display.
        if (windowManager != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            image.setMinimumWidth(metrics.widthPixels);
            image.setMinimumHeight(metrics.heightPixels);
        }
    }

    public final void dismiss() {
        // The view stays on the window during the 300 ms fade and keeps swallowing touches until
        // it is removed.
        animate().alpha(0f).setDuration(300L).withEndAction(new Runnable() {
            @Override
            public void run() {
                // The parent is checked because the view may already be detached when the fade
                // ends.
                if (getParent() instanceof ViewGroup) {
                    ((ViewGroup) getParent()).removeView(SplashView.this);
                }
            }
        }).start();
    }
}
