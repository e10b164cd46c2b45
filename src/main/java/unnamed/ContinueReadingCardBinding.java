package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner;

/**
 * Views of R.layout.item_continue_reading_card, inflated into a ContinueReadingCardView: a the
 * series banner, b the drag bars, c the header image, d the series title, e the volume title, f the
 * caught-up overlay.
 */
public final class ContinueReadingCardBinding {
    public final SeriesListBanner a;
    public final ImageView b;
    public final AppCompatImageView c;
    public final MaterialTextView d;
    public final MaterialTextView e;
    /**
     * f is a plain View, so only View methods such as setVisibility apply without a cast.
     */
    public final View f;

    /**
     * The single-letter fields take the parameters one to one, so callers must pass the views in
     * exactly this order.
     */
    public ContinueReadingCardBinding(SeriesListBanner seriesBanner, ImageView dragBars, AppCompatImageView headerImage,
                                      MaterialTextView seriesTitle, MaterialTextView volumeTitle, View caughtUpOverlay) {
        this.a = seriesBanner;
        this.b = dragBars;
        this.c = headerImage;
        this.d = seriesTitle;
        this.e = volumeTitle;
        this.f = caughtUpOverlay;
    }
}
