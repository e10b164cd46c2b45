package unnamed;

import com.ixlator.android.vizmangalib.VizApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * Gives Hilt's ApplicationComponentManager the app component, built on first use from the
 * application's modules.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final VizApp app;

    public AppComponentSupplier(VizApp app) {
        this.app = app;
    }

    @Override
    public Object get() {
        // Builds a new component on each call; Hilt's ApplicationComponentManager calls it once
        // and caches the result.
        return new ConfigHolder2(app).createRegistry();
    }
}
