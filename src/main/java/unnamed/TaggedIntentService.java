/*
 * Gives the metadata refresh service its dependency component and fills its fields once.
 * getComponent creates the ServiceComponentManager lazily with double-checked locking on
 * componentLock. The volatile field makes the built manager visible to other threads. onCreate
 * takes the app component, casts this to RefreshIxlaTorMetadata, sets each field from its
 * provider, and then calls the base onCreate.
 */
package unnamed;

import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/**
 * Base of the metadata refresh service, in place of the one Hilt would generate: it builds the
 * service's component and injects the service's fields before the service is created.
 */
public abstract class TaggedIntentService extends BaseIntentService implements ComponentSource {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    public TaggedIntentService(String name) {
        super(name);
    }

    @Override
    public final Object getComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag limits injection to the first onCreate on this instance.
        if (!this.injected) {
            this.injected = true;
            AppComponent app = ((ServiceComponent) getComponent()).appComponent;
            // The cast succeeds only for RefreshIxlaTorMetadata; any other subclass fails here
            // with a ClassCastException.
            RefreshIxlaTorMetadata target = (RefreshIxlaTorMetadata) this;
            target.seriesHelper = new SeriesHelper(app.mangaRepositoryProvider.get());
            target.promoBanners = app.promoParserProvider.get();
            target.api = new MangaApi(app.requestParamsProvider.get());
            target.dataSaver = app.mangaDataParserProvider.get();
            target.responseParser = app.subscriptionDependenciesProvider.get();
            target.genreFilters = app.genreUseCaseProvider.get();
        }
        // Called after injection, so the fields are already set when the base class's onCreate
        // runs.
        super.onCreate();
    }
}
