package unnamed;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

/**
 * Glide listener of a remote image view (kind 1): once the image is loaded the view's height
 * follows the image's aspect ratio at the width the view was given; a failed load keeps the
 * placeholder. Glide still sets the image itself.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final VizRemoteImageView view;
    public final int kind;

    public ImageLoadListener(VizRemoteImageView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        Log.w("VizRemoteImageView", "Image load failed: " + model, e);
        // Returning false lets Glide go on and apply its error drawable.
        return false;
    }

    @Override
    public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Missing layout params count as width 0, which skips the resize.
        int width = params != null ? params.width : 0;
        int imageWidth = resource.getIntrinsicWidth();
        int imageHeight = resource.getIntrinsicHeight();
        // MATCH_PARENT and WRAP_CONTENT widths are negative, and a drawable without an intrinsic
        // size reports -1, so either case keeps the height.
        if (width > 0 && imageWidth > 0 && imageHeight > 0) {
            // Widened to long so width times height cannot overflow. For example, width 300 and a
            // 600x900 image give height 450.
            params.height = (int) ((long) width * imageHeight / imageWidth);
            view.setLayoutParams(params);
        }
        return false;
    }
}
