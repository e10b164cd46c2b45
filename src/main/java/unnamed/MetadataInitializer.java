package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * Points a media metadata retriever at its source.
 */
public interface MetadataInitializer {
    /**
     * Call this before reading metadata. The retriever has no source until then.
     */
    void initializeRetriever(MediaMetadataRetriever retriever, Object source);
}
