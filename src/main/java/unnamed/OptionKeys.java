package unnamed;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

/** Glide's decode option keys that the app's Glide module sets. */
public final class OptionKeys {
    /** The bitmap format that Glide decodes images to. */
    public static final Option<DecodeFormat> DECODE_FORMAT = Downsampler.DECODE_FORMAT;

    /**
     * No instances; the class exists only to hold the constant.
     */
    private OptionKeys() {
    }
}
