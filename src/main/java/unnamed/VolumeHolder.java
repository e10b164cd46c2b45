/*
 * Shows one volume's cover in a cell and reports taps on it. bind loads the cover into the image
 * view from the cell's binding and gives it a new click listener that carries the
 * coverClickHandler, the volume and this holder.
 */
package unnamed;

import android.app.Activity;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

import kotlin.jvm.functions.Function2;

/** A volume cover cell; tapping it hands the volume and its cover view to the handler. */
public final class VolumeHolder extends BaseViewHolder {
    public final Activity activity;
    public final VolumeCellView cellView;
    public final VolumeImageBinding binding;
    public final Function2 coverClickHandler;

    public VolumeHolder(Activity activity, VolumeCellView cellView, Function2 coverClickHandler) {
        super(cellView);
        this.activity = activity;
        this.cellView = cellView;
        this.binding = cellView.binding;
        this.coverClickHandler = coverClickHandler;
    }

    @Override
    public void bind(int position, Object item) {
        // The adapter's items must be ChapterDetails; any other item throws ClassCastException.
        ChapterDetails volume = (ChapterDetails) item;
        VizRemoteImageView cover = binding.ivMangaLivedataVolumes;
        cover.setImage(R.drawable.loader_series, volume.mangaCommonId, volume.publisher);
        cover.loadImage();
        // Each bind sets a new listener, replacing the old one, so a recycled cell reports the
        // volume it shows now.
        cover.setOnClickListener(new ActionClickListener(coverClickHandler, volume, this, 0));
    }
}
