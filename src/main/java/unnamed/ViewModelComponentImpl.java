/*
 * Builds one component per view model request, holding the app and retained components plus that
 * view model's SavedStateHandle and lifecycle; the Builder refuses to build until both are set.
 * The constructor fills a class-to-provider map: each non-null slot of the static VIEW_MODELS
 * array becomes a ProviderFactory2 with that slot's index, and seven more classes get lambdas that
 * build them from the app and retained providers. viewModelKeys reads the same array and repeats
 * those seven classes, so it and the map must list the same classes.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.ixlator.android.vizmangalib.account.login.viewmodel.LoggedInViewModel;
import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel;
import com.ixlator.android.vizmangalib.carousel.viewmodel.AdCarouselViewModel;
import com.ixlator.android.vizmangalib.promo.model.PromoViewModel;
import com.ixlator.android.vizmangalib.series.recommended.viewmodel.RecommendedSeriesViewModel;
import com.ixlator.android.vizmangalib.subscribe.viewmodel.SubscribeViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Hand-written view-model component: Hilt's view-model factory builds one per view model it
 * creates, with that view model's SavedStateHandle. ProviderFactory2 builds every binding here by
 * index; the view models among them form the map HiltViewModelFactory looks classes up in.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** Index in ProviderFactory2 of each view model class that Hilt creates. */
    private static final Class<?>[] VIEW_MODELS = new Class<?>[23];

    static {
        // A slot's index is the ProviderFactory2 index that builds that class; for example slot 3
        // becomes new ProviderFactory2(..., 3), which yields the HomeViewModel. Slots 5, 11, 13,
        // 15 and 18 stay null because the constructor uses those indices for its five
        // non-view-model providers; a class placed there would have its binding built from that
        // index. The array length, 23, must stay above the highest index used, 22.
        VIEW_MODELS[0] = ItemViewState.class;
        VIEW_MODELS[1] = AuthViewModel.class;
        VIEW_MODELS[2] = SeriesQuery3.class;
        VIEW_MODELS[3] = HomeViewModel.class;
        VIEW_MODELS[4] = LoggedInViewModel.class;
        VIEW_MODELS[6] = LoginViewModel.class;
        VIEW_MODELS[7] = SeriesViewModel.class;
        VIEW_MODELS[8] = MangaPageViewModel.class;
        VIEW_MODELS[9] = PromoViewModel.class;
        VIEW_MODELS[10] = SeriesLookupViewModel.class;
        VIEW_MODELS[12] = BirthDatePresenter.class;
        VIEW_MODELS[14] = FilterStateHolder.class;
        VIEW_MODELS[16] = DefaultViewModel.class;
        VIEW_MODELS[17] = SeriesListViewModel.class;
        VIEW_MODELS[19] = PipelineStep.class;
        VIEW_MODELS[20] = ChapterListViewModel.class;
        VIEW_MODELS[21] = ProfileViewModel.class;
        VIEW_MODELS[22] = SubscriptionViewModel.class;
    }

    /**
     * Kept for ProviderFactory2, which receives this component and builds bindings from these
     * fields.
     */
    public final AppComponent appComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;
    public final DependencyModule module = new DependencyModule();

    public final Provider<Object> authApiProvider;
    public final Provider<Object> mangaSyncStateProvider;
    public final Provider<Object> accountCreatorProvider;
    public final Provider<Object> genreQueryUseCaseProvider;
    public final Provider<Object> pipelineConfigProvider;
    // The same providers under the names ProviderFactory2 reads them by.
    public final Provider<Object> authApi;
    public final Provider<Object> mangaSyncState;
    public final Provider<Object> accountCreator;
    public final Provider<Object> genreQueryUseCase;
    public final Provider<Object> pipelineConfig;
    /**
     * LinkedHashMap keeps insertion order: the array's classes by slot, then the seven added by
     * lambda.
     */
    private final Map<Class<?>, javax.inject.Provider<ViewModel>> viewModelMap = new LinkedHashMap<>();

    public ViewModelComponentImpl(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent,
                                  SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
        // Unscoped: each get() builds a new instance for the view model that asks.
        this.authApiProvider = new ProviderFactory2(appComponent, retainedComponent, this, 5);
        this.mangaSyncStateProvider = new ProviderFactory2(appComponent, retainedComponent, this, 11);
        this.accountCreatorProvider = new ProviderFactory2(appComponent, retainedComponent, this, 13);
        this.genreQueryUseCaseProvider = new ProviderFactory2(appComponent, retainedComponent, this, 15);
        this.pipelineConfigProvider = new ProviderFactory2(appComponent, retainedComponent, this, 18);
        this.authApi = authApiProvider;
        this.mangaSyncState = mangaSyncStateProvider;
        this.accountCreator = accountCreatorProvider;
        this.genreQueryUseCase = genreQueryUseCaseProvider;
        this.pipelineConfig = pipelineConfigProvider;
        // Of the 23 slots, 18 are filled, so this loop adds 18 entries.
        for (int index = 0; index < VIEW_MODELS.length; index++) {
            if (VIEW_MODELS[index] != null) {
                viewModelMap.put(VIEW_MODELS[index], (javax.inject.Provider) new ProviderFactory2(appComponent, retainedComponent, this, index));
            }
        }
        // The register activity's view model, which ProviderFactory2's numbering does not hold; it
        // takes what the register form's (index 12) takes.
        viewModelMap.put(RegisterViewModel.class, () -> new RegisterViewModel(
                (AccountCreator) accountCreatorProvider.get(), (AuthApi) authApiProvider.get(),
                appComponent.packageInfoProvider.get(), ErrorReporter.get()));
        // The series page's recommended series (RecommendedSeriesFragment), also outside that numbering.
        viewModelMap.put(RecommendedSeriesViewModel.class, () -> new RecommendedSeriesViewModel(
                retainedComponent.seriesRepositoryProvider.get(),
                new RecommendedSeriesUseCase((MangaRepository) appComponent.mangaRepositoryProvider.get())));
        // The view models of the older membership screens, which the switching provider doesn't know.
        viewModelMap.put(SubscribeViewModel.class, () -> new SubscribeViewModel(appComponent.subscriptionDependenciesProvider.get(),
                appComponent.authManagerProvider.get(), appComponent.firebaseAuthWrapperProvider.get(),
                appComponent.featureFlagsProvider.get()));
        // Each get() also builds a new AdCarouselUseCase; nothing is shared between the view
        // models it creates.
        viewModelMap.put(AdCarouselViewModel.class, () -> new AdCarouselViewModel(new AdCarouselUseCase(appComponent.promoParserProvider.get())));
        // Unlike the ad carousel, this view model takes the parser directly, with no use case
        // between.
        viewModelMap.put(CarouselViewModel.class, () -> new CarouselViewModel(appComponent.promoParserProvider.get()));
        // Another version's view models that no screen of the build asks for: the series list's tab
        // navigation and the home's tagged-series scroller.
        viewModelMap.put(com.ixlator.android.vizmangalib.serieslist.viewmodel.SeriesListNavigationViewModel.class,
                () -> new com.ixlator.android.vizmangalib.serieslist.viewmodel.SeriesListNavigationViewModel());
        // Like the RecommendedSeriesUseCase above, this casts the repository binding to
        // MangaRepository; if that binding yields another type, the ClassCastException comes when
        // Hilt creates the view model, not here.
        viewModelMap.put(com.ixlator.android.vizmangalib.viewmodels.HomeScrollerTaggedSeriesVM.class,
                () -> new com.ixlator.android.vizmangalib.viewmodels.HomeScrollerTaggedSeriesVM((MangaRepository) appComponent.mangaRepositoryProvider.get()));
    }

    /** The classes Hilt's factory must create itself; any other class goes to the default factory. */
    public static Map<Class<?>, Boolean> viewModelKeys() {
        // Builds a new map on each call: the 18 filled slots in slot order, then the seven extras,
        // 25 keys in all. A class added to viewModelMap but not here is never looked up there.
        Map<Class<?>, Boolean> keys = new LinkedHashMap<>();
        for (Class<?> viewModel : VIEW_MODELS) {
            if (viewModel != null) {
                keys.put(viewModel, Boolean.TRUE);
            }
        }
        // These seven match the constructor's lambda entries one for one, in the same order.
        keys.put(RegisterViewModel.class, Boolean.TRUE);
        keys.put(RecommendedSeriesViewModel.class, Boolean.TRUE);
        keys.put(SubscribeViewModel.class, Boolean.TRUE);
        keys.put(AdCarouselViewModel.class, Boolean.TRUE);
        keys.put(CarouselViewModel.class, Boolean.TRUE);
        keys.put(com.ixlator.android.vizmangalib.serieslist.viewmodel.SeriesListNavigationViewModel.class, Boolean.TRUE);
        keys.put(com.ixlator.android.vizmangalib.viewmodels.HomeScrollerTaggedSeriesVM.class, Boolean.TRUE);
        return keys;
    }

    /**
     * Hands out the component's own map rather than a copy, so every lookup sees the entries built
     * in the constructor.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return viewModelMap;
    }

    /**
     * No view model here uses assisted injection, so this map is empty and immutable.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    /**
     * Hilt's view-model factory calls both setters, in either order, and then build; each
     * component gets its own builder.
     */
    static final class Builder implements ViewModelComponentBuilder {
        private final AppComponent appComponent;
        private final ActivityRetainedComponentImpl retainedComponent;
        private SavedStateHandle savedStateHandle;
        private ViewModelLifecycle viewModelLifecycle;

        Builder(AppComponent appComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
            // A null handle fails here at once with a NullPointerException rather than later
            // inside a view model.
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Throws IllegalStateException when either setter was never called, so a component
            // never holds a null handle or lifecycle.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            // Each build makes a new component, so its providers and its map are also new and are
            // never shared between view models.
            return new ViewModelComponentImpl(appComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }
}
