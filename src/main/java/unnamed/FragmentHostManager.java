package unnamed;

import androidx.fragment.app.FragmentManager;

/** An activity's fragment manager as ForegroundFragmentObserver reaches it: destroyed once the activity is. */
public final class FragmentHostManager {
    public final FragmentManager fragmentManager;
    public final boolean destroyed;

    public FragmentHostManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        // This is a snapshot taken at construction: destroyed does not change if the manager is
        // destroyed later.
        this.destroyed = fragmentManager.isDestroyed();
    }
}
