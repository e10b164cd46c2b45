/*
 * Image view that sizes itself as a fraction of the screen, shows a placeholder resource, and
 * loads a remote URL through Glide. setImage records the placeholder, id and URL and shows the
 * placeholder at once. loadImage then fetches the URL into the view with that placeholder and an
 * ImageLoadListener. setWidthFromParent stores the parent later passed to Glide.with and sets the
 * layout width. load, scaleToWidth and setImageSource forward to these three methods.
 */
package com.ixlator.android.vizmangalib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import unnamed.ImageLoadListener;

public class VizRemoteImageView extends AppCompatImageView {

    public String imageUrl;
    public String imageId;
    /**
     * Fraction of the screen's shorter side used as the width; replaced on each setWidthFromParent
     * call.
     */
    public double widthRatio = 0.25;
    public View parentView;
    /**
     * -1 until setWidthFromParent first reads the display metrics; after that both values are
     * reused.
     */
    public int screenHeight = -1;
    public int screenWidth = -1;
    public int placeholderId;

    public boolean topPaddingEnabled = false;

    public double topPaddingRatio = 1.5;

    public final double defaultTopPaddingRatio = 1.5;

    public VizRemoteImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Prefers the parent given to setWidthFromParent and falls back to the view's own parent.
     * Throws IllegalStateException when that parent is not a View, for example when it is absent.
     */
    private View getImageViewParent() {
        if (parentView == null) {
            if(getParent() instanceof View) {
                return (View) getParent();
            }
            else
                throw new IllegalStateException("View does not have a parent, it cannot be rootview!");
        }
        return parentView;
    }

    /** loadImage, under the name the series list loads by. */
    public final void load() {
        loadImage();
    }

    /** setWidthFromParent, under the name the series list sizes by. */
    public final void scaleToWidth(View parent, double widthPercent, int paddingDp) {
        setWidthFromParent(parent, widthPercent, paddingDp);
    }

    /** setImage, under the name the series list sets the image by. */
    public final void setImageSource(int placeholderId, String id, String url) {
        setImage(placeholderId, id, url);
    }

    public final void loadImage() {
        Glide.with(getImageViewParent())
                .load(getImageURL())
                .placeholder(getPlaceholderDrawableID())
                .listener(new ImageLoadListener(this, 1))
                .into(this);
    }

    public final void setWidthFromParent(View parent, double widthPercent, int paddingDp) {
        parentView = parent;
        this.widthRatio = widthPercent;
        // Only the first call reads the screen size; later calls keep those dimensions.
        if (screenWidth < 0 || screenHeight < 0) {
            this.screenWidth = parentView.getResources().getDisplayMetrics().widthPixels;
            this.screenHeight = parentView.getResources().getDisplayMetrics().heightPixels;
        }

        double percentredWidth;
        if (screenWidth > screenHeight) {
            // Use height to set width ratio when the screen is wider than tall
            percentredWidth = Math.min(screenHeight * widthRatio, Double.POSITIVE_INFINITY);
        } else {
            percentredWidth = Math.min(screenWidth * widthRatio, Double.POSITIVE_INFINITY);
        }

        if (paddingDp > 0) {
            // Twice the padding plus 2 is subtracted: 270 with padding 8 becomes 252.
            percentredWidth = percentredWidth - (paddingDp * 2) - 2;
        }

        // The view must already have layout params; the new width applies at the next layout pass.
        getLayoutParams().width = (int) Math.floor(percentredWidth);
    }

    public final void setImage(int placeholderId, String id, String url) {
        // If the id and URL both match the current ones, nothing changes. When any of the four
        // values is null, the image is set again.
        if (id != null && url != null && getID() != null && getImageURL() != null) {
            if (id.equals(getID()) && url.equals(getImageURL())) {
                return;
            }
        }

        this.placeholderId = placeholderId;

        if(topPaddingEnabled) {
            // Extra padding is the ratio's excess over 1.5 times the width: ratio 2.0 on a
            // 300-pixel view gives 150. Before the first layout getWidth() is 0, so the padding is
            // 0.
            int topPadding = (int) (((topPaddingRatio - defaultTopPaddingRatio) * getWidth()));
            setPadding(0, topPadding, 0, 0);
        }

        // Only the placeholder is shown here; the remote image arrives after loadImage.
        setImageResource(getPlaceholderDrawableID());
        this.imageId = id;
        this.imageUrl = url;
    }

    public String getID() {
        return this.imageId;
    }

    public String getImageURL() {
        return this.imageUrl;
    }

    public int getPlaceholderDrawableID() {
        return this.placeholderId;
    }

    public void setTopPadding(double topPaddingRatio) {
        // Enables the padding for later setImage calls only.
        this.topPaddingEnabled = true;
        this.topPaddingRatio = topPaddingRatio;
    }
}
