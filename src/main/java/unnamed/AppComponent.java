/*
 * Builds and holds the app-wide object graph. The constructor keeps the twelve module instances.
 * It then wraps one ServiceProvider per index 0 to 25, plus a page-loader lambda, in DoubleCheck,
 * so nothing is built until its first get() and every later get() returns that same instance. A
 * second set of fields points at the very same providers, so either name yields one shared object.
 * The two builder methods hand this component to each new activity-retained or service component.
 */
package unnamed;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Set;

import com.ixlator.android.vizmangalib.datastore.LocalDatabase;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * The app's singleton component, written by hand in place of the one Hilt would generate. It keeps
 * the module instances and one cached provider per app-wide binding (ServiceProvider builds each
 * binding by index), and hands Hilt's managers the builders of the activity-retained and service
 * components. ConfigHolder2.createRegistry creates it; AppComponentSupplier gives it to VizApp.
 */
public final class AppComponent implements VizAppInjector, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Modules given to the constructor and kept for the component's whole life; being final, each
     * is set exactly once there and never replaced.
     */
    public final ModuleSupplier moduleSupplier;
    public final ModuleLogger logger;
    /** The application context module: its context is the VizApp instance. */
    public final LatchCallback latchCallback;
    public final MultiPurposeAdapter adapter;
    public final DatabaseModule databaseModule;
    public final ModuleLogger secondaryLogger;
    public final HelperStrategy helperStrategy;
    /**
     * helperStrategy, dialogs and dialogHelper share one type, as do logger and secondaryLogger,
     * so a caller that swaps two constructor arguments still compiles; each field takes the
     * parameter in the same position.
     */
    public final HelperStrategy dialogs;
    public final BillingHelper billingHelper;
    public final HelperStrategy dialogHelper;
    public final ModuleSettings moduleSettings;
    public final ModuleScope moduleScope;

    /**
     * Each of these holds the DoubleCheck wrapper made in the constructor, so its first get()
     * builds the object and every later get(), from any thread, returns that one instance.
     */
    public final Provider<EventLogger> eventLoggerProvider;
    public final Provider<CrashReporter> crashReporterProvider;
    public final Provider<AuthManager> authManagerProvider;
    public final Provider<SharedPreferences> preferencesProvider;
    public final Provider<BillingRepository> billingRepositoryProvider;
    public final Provider<MangaRepository> mangaRepositoryProvider;
    public final Provider<ResourceProvider> resourcesProvider;
    public final Provider<ConsentManagementUseCase> consentUseCaseProvider;
    public final Provider<FeatureFlags> featureFlagsProvider;
    public final Provider<RemoteConfigBackend> remoteConfigBackendProvider;
    public final Provider<PrefsStore> prefsStoreProvider;
    public final Provider<RequestParams> requestParamsProvider;
    public final Provider<PackageInfoProvider> packageInfoProvider;
    public final Provider<MangaRelationLoader> mangaRelationLoaderProvider;
    public final Provider<LocalDatabase> databaseProvider;
    public final Provider<SeriesDao> seriesDaoProvider;
    public final Provider<MangaDataParser> mangaDataParserProvider;
    public final Provider<SelectionStore> selectionStoreProvider;
    public final Provider<GenreUseCase> genreUseCaseProvider;
    public final Provider<RemoteConfigAdapter> remoteConfigAdapterProvider;
    public final Provider<TimeSource> clockProvider;
    public final Provider<PromoParser> promoParserProvider;
    public final Provider<FirebaseAuthWrapper> firebaseAuthWrapperProvider;
    public final Provider<BillingStore> billingStoreProvider;
    public final Provider<SubscriptionDependencies> subscriptionDependenciesProvider;
    public final Provider<BillingRepository2> billingRepository2Provider;
    /**
     * Built by a lambda rather than a ServiceProvider index, so it has no number in the 0 to 25
     * range.
     */
    public final Provider<PageLoader> pageLoaderProvider;

    // The providers above again, under the names the switching providers (ServiceProvider,
    // ProviderFactory2, VizApp) read them by; the application context holder likewise.
    public final Provider<EventLogger> eventLogger;
    public final Provider<CrashReporter> crashReporter;
    public final Provider<AuthManager> authManager;
    public final Provider<SharedPreferences> preferences;
    public final Provider<BillingRepository> billingRepository;
    public final Provider<MangaRepository> mangaRepository;
    public final Provider<ConsentManagementUseCase> consentUseCase;
    public final Provider<FeatureFlags> featureFlags;
    public final Provider<RemoteConfigBackend> remoteConfigBackend;
    public final Provider<PrefsStore> prefsStore;
    public final Provider<RequestParams> requestParams;
    public final Provider<PackageInfoProvider> packageInfo;
    public final Provider<MangaRelationLoader> mangaRelationLoader;
    public final Provider<LocalDatabase> database;
    public final Provider<SeriesDao> seriesDao;
    public final Provider<MangaDataParser> mangaDataParser;
    public final Provider<SelectionStore> selectionStore;
    public final Provider<GenreUseCase> genreUseCase;
    public final Provider<TimeSource> clock;
    public final Provider<PromoParser> promoParser;
    public final Provider<SubscriptionDependencies> subscriptionDependencies;
    /**
     * The same module object as latchCallback, not a copy; its context is the one the page
     * loader's PageRepository is built with.
     */
    public final LatchCallback contextHolder;
    /**
     * A third name for the event logger provider; it is the same object as eventLoggerProvider and
     * eventLogger, so all three give one EventLogger.
     */
    public final Provider<EventLogger> appServiceProvider;
    /** The app's log-in event, which the register activity triggers (an app-wide singleton). */
    public final EventTrigger<kotlin.Unit> loginEvent = new EventTrigger<>(kotlin.Unit.INSTANCE);
    /**
     * Not indexed through ServiceProvider: DoubleCheck calls the SessionManager constructor on the
     * first get() and keeps that one instance; the cast gives the method reference its type and
     * selects the Provider overload of DoubleCheck.provider.
     */
    public final Provider<SessionManager> sessionManagerProvider =
            DoubleCheck.provider((Provider<SessionManager>) SessionManager::new);

    /**
     * No binding object is requested here; each DoubleCheck defers its provider until the first
     * get().
     */
    public AppComponent(ModuleSupplier moduleSupplier, ModuleLogger logger, LatchCallback latchCallback,
                        MultiPurposeAdapter adapter, DatabaseModule databaseModule, ModuleLogger secondaryLogger,
                        HelperStrategy helperStrategy, HelperStrategy dialogs, BillingHelper billingHelper,
                        HelperStrategy dialogHelper, ModuleSettings moduleSettings, ModuleScope moduleScope) {
        // Modules go in first, so they are set before any provider exists that could read them
        // through this.
        this.moduleSupplier = moduleSupplier;
        this.logger = logger;
        this.latchCallback = latchCallback;
        this.adapter = adapter;
        this.databaseModule = databaseModule;
        this.secondaryLogger = secondaryLogger;
        this.helperStrategy = helperStrategy;
        this.dialogs = dialogs;
        this.billingHelper = billingHelper;
        this.dialogHelper = dialogHelper;
        this.moduleSettings = moduleSettings;
        this.moduleScope = moduleScope;
        // Every app-wide binding is a singleton: DoubleCheck builds it on first get() and keeps it.
        this.eventLoggerProvider = DoubleCheck.provider(new ServiceProvider(this, 0));
        // The second argument is the only thing that tells ServiceProvider which binding to build;
        // each number 0 to 25 is used once, so a new binding takes the next free number, 26.
        this.crashReporterProvider = DoubleCheck.provider(new ServiceProvider(this, 1));
        this.authManagerProvider = DoubleCheck.provider(new ServiceProvider(this, 2));
        this.preferencesProvider = DoubleCheck.provider(new ServiceProvider(this, 3));
        this.billingRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 4));
        this.mangaRepositoryProvider = DoubleCheck.provider(new ServiceProvider(this, 5));
        this.resourcesProvider = DoubleCheck.provider(new ServiceProvider(this, 6));
        this.consentUseCaseProvider = DoubleCheck.provider(new ServiceProvider(this, 7));
        this.featureFlagsProvider = DoubleCheck.provider(new ServiceProvider(this, 8));
        this.remoteConfigBackendProvider = DoubleCheck.provider(new ServiceProvider(this, 9));
        this.prefsStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 10));
        this.requestParamsProvider = DoubleCheck.provider(new ServiceProvider(this, 11));
        this.packageInfoProvider = DoubleCheck.provider(new ServiceProvider(this, 12));
        this.mangaRelationLoaderProvider = DoubleCheck.provider(new ServiceProvider(this, 13));
        this.databaseProvider = DoubleCheck.provider(new ServiceProvider(this, 14));
        this.seriesDaoProvider = DoubleCheck.provider(new ServiceProvider(this, 15));
        this.mangaDataParserProvider = DoubleCheck.provider(new ServiceProvider(this, 16));
        this.selectionStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 17));
        this.genreUseCaseProvider = DoubleCheck.provider(new ServiceProvider(this, 18));
        this.remoteConfigAdapterProvider = DoubleCheck.provider(new ServiceProvider(this, 19));
        this.clockProvider = DoubleCheck.provider(new ServiceProvider(this, 20));
        this.promoParserProvider = DoubleCheck.provider(new ServiceProvider(this, 21));
        this.firebaseAuthWrapperProvider = DoubleCheck.provider(new ServiceProvider(this, 22));
        this.billingStoreProvider = DoubleCheck.provider(new ServiceProvider(this, 23));
        this.subscriptionDependenciesProvider = DoubleCheck.provider(new ServiceProvider(this, 24));
        this.billingRepository2Provider = DoubleCheck.provider(new ServiceProvider(this, 25));
        // The reader's page loader: pages from the device or the server, failures to the logger.
        this.pageLoaderProvider = DoubleCheck.provider((Provider<PageLoader>) () -> new PageLoader(
                new PageRepository((Context) latchCallback.context), eventLoggerProvider.get()));
        // These assignments copy references and make no new providers: eventLogger and
        // eventLoggerProvider are one object, so a get() on either yields one instance. They come
        // after the providers, so each copies an already set field instead of null.
        this.eventLogger = eventLoggerProvider;
        this.crashReporter = crashReporterProvider;
        this.authManager = authManagerProvider;
        this.preferences = preferencesProvider;
        this.billingRepository = billingRepositoryProvider;
        this.mangaRepository = mangaRepositoryProvider;
        this.consentUseCase = consentUseCaseProvider;
        this.featureFlags = featureFlagsProvider;
        this.remoteConfigBackend = remoteConfigBackendProvider;
        this.prefsStore = prefsStoreProvider;
        this.requestParams = requestParamsProvider;
        this.packageInfo = packageInfoProvider;
        this.mangaRelationLoader = mangaRelationLoaderProvider;
        this.database = databaseProvider;
        this.seriesDao = seriesDaoProvider;
        this.mangaDataParser = mangaDataParserProvider;
        this.selectionStore = selectionStoreProvider;
        this.genreUseCase = genreUseCaseProvider;
        this.clock = clockProvider;
        this.promoParser = promoParserProvider;
        this.subscriptionDependencies = subscriptionDependenciesProvider;
        this.contextHolder = latchCallback;
        this.appServiceProvider = eventLoggerProvider;
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new RetainedBuilder(this);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceBuilder(this);
    }

    /** Builds the component that lives as long as an activity's ViewModelStore. */
    static final class RetainedBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent appComponent;
        /**
         * Null until savedStateHandleHolder() is called; build() checks it.
         */
        private SavedStateHandleHolder savedStateHandleHolder;

        RetainedBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
            // checkNotNull fails at once with a NullPointerException, so a null holder is caught
            // at the call that passed it rather than later in build().
            this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Throws IllegalStateException naming SavedStateHandleHolder when the setter was never
            // called, since the component is built with it.
            Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            // Each build() makes a new component from the same app component and the holder set
            // above; calling build() twice gives two components.
            return new ActivityRetainedComponentImpl(appComponent, savedStateHandleHolder);
        }
    }

    /** Builds the component of one running service. */
    static final class ServiceBuilder implements ServiceComponentBuilder {
        private final AppComponent appComponent;
        /**
         * Null until service() is called; build() checks it.
         */
        private Service service;

        ServiceBuilder(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceComponentBuilder service(Service service) {
            // A null service is rejected here with a NullPointerException, before build().
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public dagger.hilt.android.components.ServiceComponent build() {
            // Throws IllegalStateException naming Service if service() was never called.
            Preconditions.checkBuilderRequirement(service, Service.class);
            // Each call builds a new component for this Service, sharing the one app component.
            return new ServiceComponent(appComponent, service);
        }
    }

    /** No module disables Hilt's fragment getContext() fix, so the set is empty. */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet() is immutable and shared, so nothing can add to it.
        return Collections.emptySet();
    }
}
