package unnamed;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/** A service's component manager, as the intent services name it: hands on to Hilt's ServiceComponentManager. */
public final class ComponentManager implements GeneratedComponentManager<Object> {
    /**
     * Every call goes to this one Hilt manager, so the service gets one component for its
     * lifetime.
     */
    private final ServiceComponentManager manager;

    public ComponentManager(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    @Override
    public Object generatedComponent() {
        return manager.generatedComponent();
    }
}
