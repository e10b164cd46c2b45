/*
 * A rating bar that runs ThemeHelper.apply and loads a CacheHolder from the layout attributes when
 * it is built. If the holder has a tile bitmap, onMeasure widens the bar to fit one tile per star.
 * The height stays as the default measurement set it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.viz.wsj.android.R;

public final class CustomRatingBar extends RatingBar {
    public final CacheHolder tintHelper;

    public CustomRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeHelper.apply(this, getContext());
        this.tintHelper = new CacheHolder(this);
        this.tintHelper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap bitmap = (Bitmap) this.tintHelper.tileBitmap;
        if (bitmap != null) {
            // Example: a 24-pixel-wide tile and 5 stars ask for 120 pixels, and
            // resolveSizeAndState fits that request within the width spec.
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), widthMeasureSpec, 0), getMeasuredHeight());
        }
    }
}
