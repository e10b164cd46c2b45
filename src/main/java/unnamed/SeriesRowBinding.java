/*
 * Holds the eight views of one series row, each stored once by the constructor in argument order
 * and never replaced; no argument is checked for null.
 */
package unnamed;

import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner;
import com.ixlator.android.vizmangalib.ui.HighlightedMatchTextView;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

/** Views of R.layout.component_series_row. */
public final class SeriesRowBinding {
    /**
     * Key art and link image are separate remote image views, so either can be loaded or hidden
     * without touching the other.
     */
    public final VizRemoteImageView keyArtImage;
    public final VizRemoteImageView linkImage;
    public final SeriesListBanner seriesBanner;
    /**
     * The delete and favorite actions are separate buttons, each reached directly through its own
     * field.
     */
    public final MaterialButton deleteButton;
    public final MaterialButton favoriteButton;
    public final HighlightedMatchTextView titleAuthor;
    public final TextView titleHeader2;
    public final TextView seriesTitle;

    /**
     * The argument order must match the field order, because adjacent parameters share types and a
     * swap would still compile.
     */
    public SeriesRowBinding(VizRemoteImageView keyArtImage, VizRemoteImageView linkImage, SeriesListBanner seriesBanner,
                            MaterialButton deleteButton, MaterialButton favoriteButton, HighlightedMatchTextView titleAuthor,
                            TextView titleHeader2, TextView seriesTitle) {
        this.keyArtImage = keyArtImage;
        this.linkImage = linkImage;
        this.seriesBanner = seriesBanner;
        this.deleteButton = deleteButton;
        this.favoriteButton = favoriteButton;
        this.titleAuthor = titleAuthor;
        this.titleHeader2 = titleHeader2;
        this.seriesTitle = seriesTitle;
    }
}
