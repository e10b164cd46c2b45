/*
 * Holds a Bundle cloned from the one given, or a fresh empty Bundle when none is passed.
 */
package unnamed;

import android.os.Bundle;

public final class BundleWrapper {
    public static final AndroidLogger defaultInstance = AndroidLogger.getInstance();
    public final Bundle bundle;

    public BundleWrapper() {
        this(new Bundle());
    }

    public BundleWrapper(Bundle bundle) {
        this.bundle = (Bundle) bundle.clone();
    }
}
