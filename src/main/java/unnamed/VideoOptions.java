package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.gif.GifOptions;

/** Glide's decode format key for animated images, the other decoder that takes a format. */
public final class VideoOptions {
    /**
     * The same key object as GifOptions.DECODE_FORMAT, so an option set under either name is found
     * by both.
     */
    public static final Option<DecodeFormat> FRAME_OPTION = GifOptions.DECODE_FORMAT;

    private VideoOptions() {
    }
}
