package unnamed;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Something that owns a Hilt component: the application, or an activity or fragment that builds
 * its own component manager.
 */
public interface ComponentProvider extends GeneratedComponentManager<Object> {
}
