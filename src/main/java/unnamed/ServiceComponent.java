/*
 * Holds the objects scoped to one running Service: the app component and the service it was built
 * with, and three providers. Each provider wraps a ServiceProvider that is given the app
 * component, this component, an index from 0 to 2 and the group 1. DoubleCheck makes the first
 * get() create the value and makes every later get() on this component return that same instance.
 */
package unnamed;

import android.app.Service;

import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Hand-written component of one running service (Hilt's ServiceComponentManager builds it through
 * AppComponent). Its own bindings come from ServiceProvider's group 1.
 */
public final class ServiceComponent implements dagger.hilt.android.components.ServiceComponent, GeneratedComponent, ProviderScope {
    public final AppComponent appComponent;
    public final Service service;
    public final Provider<AuthApi> authApiProvider;
    public final Provider<RetryClient> retryClientProvider;
    public final Provider<ApiClient2> apiClient2Provider;

    public ServiceComponent(AppComponent appComponent, Service service) {
        this.appComponent = appComponent;
        this.service = service;
        this.authApiProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 0, 1));
        this.retryClientProvider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 1, 1));
        this.apiClient2Provider = DoubleCheck.provider(new ServiceProvider(appComponent, this, 2, 1));
    }
}
