/*
 * Image view that fits a page bitmap into its bounds, zooms it through a matrix with clamping, and
 * maps clickable areas into view coordinates, drawing a highlight over one of them. setImageBitmap
 * records the bitmap size and clears measured, so the next onMeasure computes the fit scale,
 * centering offsets and fitted size. zoomTo uses those values to clamp the matrix, and
 * getClickableAreas uses them to place the areas. Gestures go to listener objects created in init,
 * which receive this view. While zoomed, zoomTo disables paging on the reader's pager.
 */
package com.ixlator.android.vizmangalib.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatImageView;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

import java.util.ArrayList;

import unnamed.ClickableArea;
import unnamed.ClickableAreaFactory;
import unnamed.DispatchRunnable2;
import unnamed.PagingController;
import unnamed.ScaleListener;
import unnamed.TouchListener;
import unnamed.ZoomAnimationListener;

public class TouchImageView extends AppCompatImageView {
    public final static Paint highlightPaint;

    public int touchMode = 0;
    public PointF lastPoint = new PointF();
    public PointF startPoint = new PointF();
    public ClickableArea highlightArea = null;

    /**
     * Created in init. onMeasure sets the fit scale and centering translation on it, and zoomTo
     * post-scales and post-translates it.
     */
    public Matrix imageMatrix = null;

    /**
     * Half the empty space left on each axis after fitting, set in onMeasure. For example, a
     * 1000x1000 bitmap in a 1080x1920 view scales by 1.08, which leaves offsetX at 0 and offsetY
     * at 420.
     */
    public float offsetX;
    public float offsetY;
    public float viewWidth;
    public float viewHeight;
    public float currentScale = 1f;
    /**
     * View size times scale, minus view size, minus both offsets times scale. At scale 2 in a
     * 1080-wide view with offsetX 0, maxTranslateX is 1080.
     */
    public float maxTranslateX;
    public float maxTranslateY;

    public float imageWidth;
    public float imageHeight;

    public ArrayList<ClickableArea> clickableAreas = new ArrayList<ClickableArea>();
    /**
     * Set by setImageBitmap and reset. getClickableAreas rebuilds the list only while this is
     * true.
     */
    public boolean areasDirty = true;
    public int virtualPageNum;
    public boolean landscapeMode;
    public boolean rightToLeft;
    /**
     * Displayed bitmap size at scale 1: the view size minus both centering offsets.
     */
    public float fitWidth;
    public float fitHeight;
    /**
     * Makes onMeasure fit the image only once per bitmap or reset, so later layout passes keep the
     * current zoom.
     */
    public boolean measured = false;
    public boolean scrolling = false;
    public boolean dragging = false;
    public boolean animating = false;

    public PagingController pagingController;

    public ScaleGestureDetector scaleDetector;
    public float[] matrixValues;
    public Context context;

    public final Handler handler = new Handler();
    public final DispatchRunnable2 pendingTapAction = new DispatchRunnable2(this, 11);
    public long lastTapTime = 0;
    public boolean suppressTap = false;
    public boolean tapPending = false;
    public boolean pageLoaded = false;

    // Static access to the lazily built clickable areas
    public static ArrayList<ClickableArea> clickableAreasOf(TouchImageView view) {
        return view.getClickableAreas();
    }

    /**
     * Synchronized on the view, so a rebuild and a read cannot interleave. Areas come from the
     * factory for the current page number, orientation and direction. Each area is transformed
     * with fitted height over its page height plus the offsets; a page height of 2000 shown at
     * fitHeight 1000 gives a factor of 0.5.
     */
    private synchronized ArrayList<ClickableArea> getClickableAreas() {
        if (areasDirty) {
            clickableAreas = ClickableAreaFactory.collectClickableAreas(virtualPageNum, landscapeMode, rightToLeft);
            for (ClickableArea area : clickableAreas) {
                area.transform(
                        fitHeight / area.pageHeight,
                        offsetX,
                        offsetY);
            }
            areasDirty = false;
        }
        return clickableAreas;
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Applies a relative factor to the matrix. animateZoom sets currentScale to the target before
     * calling, so the translate limits here are computed for the new scale.
     */
    public final void zoomTo(float scale, PointF focal) {
        final float newFitWidth = viewWidth * currentScale - viewWidth - offsetX * 2 * currentScale;
        this.maxTranslateX = newFitWidth;
        final float newFitHeight = viewHeight * currentScale - viewHeight - offsetY * 2 * currentScale;
        this.maxTranslateY = newFitHeight;
        // Once the image is larger than the view on both axes at this scale, the zoom pivots on
        // the focal point; otherwise it pivots on the view centre.
        if (!(fitWidth * currentScale <= viewWidth) && !(fitHeight * currentScale <= viewHeight)) {
            imageMatrix.postScale(scale, scale, (float) focal.x, (float) focal.y);
        } else {
            imageMatrix.postScale(scale, scale, viewWidth / 2, viewHeight / 2);
        }

        // clamp the translate to the edges of the image
        if (scale < 1) {
            // Only zooming out is clamped. Matrix values 2 and 5 are the x and y translations.
            // Going from 2x back to 1x with offsetX 0 gives newFitWidth 0, so a negative xOffset
            // is shifted by -xOffset back to 0.
            imageMatrix.getValues(matrixValues);
            float xOffset = matrixValues[2];
            float yOffset = matrixValues[5];

            if (xOffset < -newFitWidth) {
                // slide left
                float translateX = -newFitWidth - xOffset;
                imageMatrix.postTranslate(
                        translateX - offsetX,
                        0
                );
            } else if (xOffset > 0) {
                // slide right
                float translateX = -xOffset;
                imageMatrix.postTranslate(
                        translateX + offsetX,
                        0
                );
            }

            if (yOffset < -newFitHeight) {
                // slide up
                float translateY = -newFitHeight - yOffset;
                imageMatrix.postTranslate(
                        0,
                        translateY - offsetY
                );
            } else if (yOffset > 0) {
                // slide down
                float translateY = - yOffset;
                imageMatrix.postTranslate(
                        0,
                        translateY + offsetY
                );
            }
        }

        // Paging is enabled only at scale 1 or below. The controller must be a ViewPagerReader, or
        // the cast throws.
        if (pagingController != null) {
            ((ViewPagerReader) pagingController).viewPager.setPagingEnabled(!isZoomed());
        }
    }

    public final boolean isZoomed() {
        return currentScale > 1;
    }

    /**
     * Toggles between 1x and 2x. scaleDelta is the factor from the old scale to the target: from 1
     * it is 2, and from a pinched 2.5 it is 0.4, back to 1.
     */
    public final void animateZoom(PointF focal, int direction) {
        float scaleDelta;
        float lastScale = currentScale;

        if (isZoomed()) {
            currentScale = 1;
            scaleDelta = 1 / lastScale;
        } else {
            currentScale = 2;
            scaleDelta = 2 / lastScale;
        }

        // The animation runs from the inverse of the delta up to 1 while zoomTo applies the full
        // delta at once, so the first frame roughly cancels the new matrix scale.
        Animation animation = new ScaleAnimation(1 / scaleDelta, 1, 1 / scaleDelta, 1, focal.x, focal.y);
        animation.setDuration(300);
        // ZoomAnimationListener receives this view and the direction, but only when direction is
        // not 1 and a controller exists.
        if (direction != 1 && pagingController != null) {
            animation.setAnimationListener(new ZoomAnimationListener(this, direction));
        }

        startAnimation(animation);
        zoomTo(scaleDelta, focal);
    }

    /**
     * Returns the view to its unmeasured state so the next onMeasure refits the image; clearing
     * the list also sets areasDirty so the areas are built again.
     */
    public final void reset() {
        suppressTap = false;
        scrolling = false;
        dragging = false;
        // currentScale is not cleared here; the refit in onMeasure sets it back to 1.
        measured = false;
        startPoint = new PointF();
        lastPoint = new PointF();

        touchMode = 0;
        clickableAreas.clear();
        areasDirty = true;
        // init replaces the matrix, scale detector and touch listener, so state held by the old
        // ones is discarded.
        init(context);
    }

    /**
     * Runs from the constructor and from reset. The 1-pixel translation lasts until onMeasure
     * replaces it through setScale, and ScaleType.MATRIX makes the view draw through imageMatrix.
     */
    public final void init(Context context) {
        super.setClickable(true);
        this.context = context;
        imageMatrix = new Matrix();
        scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));

        imageMatrix.setTranslate(1f, 1f);

        matrixValues = new float[9];

        setImageMatrix(imageMatrix);
        setScaleType(ScaleType.MATRIX);

        setOnTouchListener(new TouchListener(this, 2));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.highlightArea != null) {
            // Drawn after the image, in view coordinates, with the shared translucent paint.
            canvas.drawRect(this.highlightArea.rect, TouchImageView.highlightPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (measured)
            return;

        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);

        float scalex = viewWidth / imageWidth;
        float scaley = viewHeight / imageHeight;
        // Taking the smaller axis ratio fits the whole bitmap inside the view.
        float scale = Math.min(scalex, scaley);

        imageMatrix.setScale(scale, scale);
        setImageMatrix(imageMatrix);
        currentScale = 1f;

        // Center the image
        float redundantYSpace = (float) viewHeight - (scale * imageHeight);
        float redundantXSpace = (float) viewWidth - (scale * imageWidth);
        offsetY = redundantYSpace / (float) 2;
        offsetX = redundantXSpace / (float) 2;

        imageMatrix.postTranslate(offsetX, offsetY);
        // In the 1080x1920 example with offsets 0 and 420, both fitWidth and fitHeight are 1080.
        fitWidth = viewWidth - 2 * offsetX;
        fitHeight = viewHeight - 2 * offsetY;

        // At currentScale 1 these reduce to minus twice each offset, 0 and -840 in that example.
        this.maxTranslateX = viewWidth * currentScale - viewWidth - offsetX * 2 * currentScale;
        this.maxTranslateY = viewHeight * currentScale - viewHeight - offsetY * 2 * currentScale;
        setImageMatrix(imageMatrix);
        measured = true;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
        // A null bitmap leaves the previous size, fit and areas in place.
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
            // The image is fitted again for its own size on the next measure.
            measured = false;
            areasDirty = true;
            pageLoaded = true;
            // Runs onMeasure again so the fit uses the new bitmap size.
            requestLayout();
        }
    }

    /* Accessors */
    public void setRightToLeft(boolean b) {
        this.rightToLeft = b;
    }

    public void setPagingController(PagingController pagingController) {
        this.pagingController = pagingController;
    }

    public void setVirtualPageNum(int vpn) {
        this.virtualPageNum = vpn;
    }

    public void setLandscapeMode(boolean b) {
        this.landscapeMode = b;
    }

    /* Static constructor */
    static {
        // Shared by all instances; alpha 100 of 255 keeps the page visible under the highlight.
        highlightPaint = new Paint();
        highlightPaint.setColor(Color.BLUE);
        highlightPaint.setAlpha(100);
        highlightPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        highlightPaint.setStrokeWidth(10);
    }

}
