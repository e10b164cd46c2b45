package unnamed;

import dagger.internal.Provider;

/**
 * A Dagger provider; adds no members. ServiceProvider, the app component's switching provider,
 * implements it.
 */
public interface MarkerInterface extends Provider {
}
