/*
 * Holds the cover image view of a volume cell; VolumeHolder reads it through the cell's binding
 * field.
 */
package unnamed;

import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

/** Views of R.layout.item_manga_livedata_volumes: the volume cover. */
public final class VolumeImageBinding {
    public final VizRemoteImageView ivMangaLivedataVolumes;

    public VolumeImageBinding(VizRemoteImageView ivMangaLivedataVolumes) {
        this.ivMangaLivedataVolumes = ivMangaLivedataVolumes;
    }
}
