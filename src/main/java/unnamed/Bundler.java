package unnamed;

import android.os.Bundle;

/**
 * Small Bundle builders.
 */
public final class Bundler {
    private Bundler() {
    }

    /** A bundle with one string under key. */
    public static Bundle pair(String key, String value) {
        Bundle bundle = new Bundle();
        // A null value is stored as a null entry under key.
        bundle.putString(key, value);
        return bundle;
    }
}
