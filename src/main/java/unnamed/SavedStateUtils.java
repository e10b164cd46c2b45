package unnamed;

import android.os.Bundle;

/**
 * Reading nested values: a bundle stored in a bundle, and an extension value of a proto message.
 */
public final class SavedStateUtils {
    private SavedStateUtils() {
    }

    public static Bundle restoreBundle(Bundle bundle, String key) {
        // Null when the key is missing or holds something other than a Bundle.
        return bundle.getBundle(key);
    }

    /** The extension's value on the message, or null when it is not set. */
    public static Object getExtensionOrNull(Proto proto, Object extension) {
        return proto.hasExtension(extension) ? proto.getExtension(extension) : null;
    }
}
