package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * The activity that shows the consent screens, as the observers that show a screen once it
 * resumes reach it: its lifecycle (lifecycle, lifecycleRegistry) and its fragments.
 */
public final class BannerConfig {
    public final FragmentActivity activity;
    public final Lifecycle lifecycle;
    public final Lifecycle lifecycleRegistry;

    public BannerConfig(FragmentActivity activity) {
        this.activity = activity;
        this.lifecycle = new Lifecycle(activity.getLifecycle());
        // Both names refer to one wrapper, so observers added through either see the same
        // lifecycle.
        this.lifecycleRegistry = lifecycle;
    }

    public FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public FragmentHostManager getFragmentHostManager() {
        // Each call builds a new wrapper around the same fragment manager.
        return new FragmentHostManager(activity.getSupportFragmentManager());
    }

    public boolean isDestroyed() {
        return activity.isDestroyed();
    }

    public boolean isFinishing() {
        return activity.isFinishing();
    }
}
