package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner;

/** Views of R.layout.item_continue_reading_card, inflated into a ContinueReadingCardView. */
public final class ContinueReadingCardBinding {
    public final SeriesListBanner seriesBanner;
    public final ImageView dragBars;
    public final AppCompatImageView headerImage;
    public final MaterialTextView seriesTitle;
    public final MaterialTextView volumeTitle;
    public final View caughtUpOverlay;

    public ContinueReadingCardBinding(SeriesListBanner seriesBanner, ImageView dragBars, AppCompatImageView headerImage,
                                      MaterialTextView seriesTitle, MaterialTextView volumeTitle, View caughtUpOverlay) {
        this.seriesBanner = seriesBanner;
        this.dragBars = dragBars;
        this.headerImage = headerImage;
        this.seriesTitle = seriesTitle;
        this.volumeTitle = volumeTitle;
        this.caughtUpOverlay = caughtUpOverlay;
    }
}
