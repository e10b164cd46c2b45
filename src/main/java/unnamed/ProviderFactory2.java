/*
 * Maps a fixed index to one constructor call, fetching every dependency from the three components
 * at the moment get runs, so each call yields a new object and the provider keeps none.
 * Dependencies come from provider fields on the components, plus a context and a saved-state
 * handle read directly as fields.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.ixlator.android.vizmangalib.account.login.viewmodel.LoggedInViewModel;
import com.ixlator.android.vizmangalib.promo.model.PromoViewModel;

import dagger.internal.Provider;

/**
 * The view-model component's switching provider: builds one of 23 objects by index, 0 to 22,
 * pulling dependencies from the app, activity-retained and view-model components.
 */
public final class ProviderFactory2 implements Provider {

	/** The component. */
	public final AppComponent component;

	/** The activity-retained component. */
	public final ActivityRetainedComponentImpl queryHolder;

	/** The view-model component. */
	public final ViewModelComponentImpl moduleHolder;

	/** The index. */
	public final int index;

	/**
	 * The Constructor.
	 *
	 * @param appComponent  The application component
	 * @param qHolder  The activity-retained component
	 * @param mHolder  The view-model component
	 * @param idx  The index
	 */
	public ProviderFactory2(final AppComponent appComponent,
			final ActivityRetainedComponentImpl qHolder,
			final ViewModelComponentImpl mHolder,
			final int idx) {
		this.component = appComponent;
		this.queryHolder = qHolder;
		this.moduleHolder = mHolder;
		this.index = idx;
	}

	@Override
	public final Object get() {

		// The index is fixed at construction, so a given instance always takes the same branch.
		switch (this.index) {
		case 0:
			return new ItemViewState((SelectionStore) this.component.selectionStore.get());
		// Cases 1, 2 and 7 each wrap only the app-level manga repository.
		case 1:
			return new AuthViewModel((MangaRepository) this.component.mangaRepository.get());
		case 2:	
			return new SeriesQuery3((MangaRepository) this.component.mangaRepository.get());
		case 3:
			return new HomeViewModel((MangaRepository) this.component.mangaRepository.get(),
					(GenreUseCase) this.component.genreUseCase.get()
			);
		case 4:
			// Case 4 reads AuthApi from the view-model holder's authApiProvider, while cases 6 and
			// 12 use its authApi field.
			return new LoggedInViewModel((AuthApi) this.moduleHolder.authApiProvider.get(), (EventLogger) this.component.eventLoggerProvider.get());
		case 5: {
			DependencyModule module = this.moduleHolder.module;
			// Builds AuthApi from the app-level request params, context, auth manager and consent
			// use case.
			return new AuthApi((RequestParams) this.component.requestParams.get(),
					(Context) this.component.contextHolder.context,
					(AuthManager) this.component.authManager.get(),
					(ConsentManagementUseCase) this.component.consentUseCase.get()
			);
		}
		case 6:
			return new LoginViewModel((AuthApi) this.moduleHolder.authApi.get(),
					(EventLogger) this.component.eventLogger.get(),
					(PackageInfoProvider) this.component.packageInfo.get(),
					(AuthManager) this.component.authManager.get(),
					(FirebaseAuthWrapper) this.component.firebaseAuthWrapperProvider.get()
			);
		case 7:
			return new SeriesViewModel((MangaRepository) this.component.mangaRepository.get());
		case 8:
			// Takes the config loader, page repository and link parser from the activity-retained
			// holder and the time source from the app clock.
			return new MangaPageViewModel((ConfigLoader) this.queryHolder.configLoaderProvider.get(),
					(PageRepository) this.queryHolder.pageRepository.get(),
					(TimeSource) this.component.clock.get(),
					(PageLinksParser) this.queryHolder.pageLinksParser.get()
			);
		case 9:
			// The promo use case is created inline rather than fetched, so each view-model gets
			// its own.
			return new PromoViewModel(new PromoUseCase((PromoParser) this.component.promoParserProvider.get()));
		case 10:
			// Combines the app repository with the sync state supplied by the view-model holder.
			return new SeriesLookupViewModel((MangaRepository) this.component.mangaRepository.get(),
					(MangaSyncState) this.moduleHolder.mangaSyncState.get()
			);
		case 11: {
			DependencyModule module = this.moduleHolder.module;
			// A fresh sync state around the app-level series DAO.
			return new MangaSyncState((SeriesDao) this.component.seriesDao.get());
		}
		case 12:
			return new BirthDatePresenter((AccountCreator) this.moduleHolder.accountCreator.get(),
					(AuthApi) this.moduleHolder.authApi.get(),
					(PackageInfoProvider) this.component.packageInfo.get(),
					(EventLogger) this.component.eventLogger.get()
			);
		case 13: {
			DependencyModule module = this.moduleHolder.module;
			Context context = (Context) this.component.contextHolder.context;
			return new AccountCreator((RequestParams) this.component.requestParams.get(),
					context,
					(ConsentManagementUseCase) this.component.consentUseCase.get()
			);
		}
		case 14: {
			GenreQueryUseCase queryUseCase = (GenreQueryUseCase) this.moduleHolder.genreQueryUseCase.get();
			BaseFilterModel filterModel = new FilterStateHolder();
			List genres = queryUseCase.genreFilters();
			FilterType filterType = FilterType.ALL;
			List emptyList = Collections.emptyList();
			// Seed state: the ALL filter, an empty query, and the same empty list for both genre
			// lists.
			FilterState initialState = new FilterState(filterType, "", emptyList, emptyList);
			MutableLiveData state = filterModel.state;
			// LiveData setValue must run on the main thread, so this case of get has to be called
			// there.
			state.setValue(initialState);
			// Read back right after setValue, so current equals initialState; the next state
			// differs only in its genre list, giving ALL, "", the loaded genres and an empty
			// selection.
			Object value = state.getValue();
			FilterState current = (FilterState) value;
			FilterType filterSelected = current.filterSelected;
			String query = current.query;
			List selectedGenres = current.selectedGenres;
			// keep the current selection, fill in the loaded genres
			state.setValue(new FilterState(filterSelected, query, genres, selectedGenres));
			return filterModel;
		}
		case 15: {
			DependencyModule module = this.moduleHolder.module;
			return new GenreQueryUseCase((PrefsStore) this.component.prefsStoreProvider.get(),
					(Context) this.component.contextHolder.context,
					(GenreUseCase) this.component.genreUseCase.get()
			);
		}
		case 16:
			return new DefaultViewModel();
		case 17:
			// Mixes the view-model holder's pipeline config, saved-state handle and genre query
			// use case with app-level remote config and package info; the handle is a plain field,
			// not a provider.
			return new SeriesListViewModel((PipelineConfig) this.moduleHolder.pipelineConfig.get(),
					this.moduleHolder.savedStateHandle,
					(RemoteConfigAdapter) this.component.remoteConfigAdapterProvider.get(),
					(PackageInfoProvider) this.component.packageInfo.get(),
					(GenreQueryUseCase) this.moduleHolder.genreQueryUseCase.get()
			);
		case 18: {
			DependencyModule module = this.moduleHolder.module;
			// Pulls five app-level dependencies plus the genre query use case from the view-model
			// holder.
			return new PipelineConfig((MangaRepository) this.component.mangaRepository.get(),
					(SeriesDao) this.component.seriesDao.get(),
					(PrefsStore) this.component.prefsStoreProvider.get(),
					(SelectionStore) this.component.selectionStore.get(),
					(PackageInfoProvider) this.component.packageInfo.get(),
					(GenreQueryUseCase) this.moduleHolder.genreQueryUseCase.get()
			);
		}
		case 19:
			return new PipelineStep((PipelineConfig) this.moduleHolder.pipelineConfig.get());
	 	case 20:
			// Takes the series repository from the activity-retained holder, alongside the
			// app-level repository and feature flags.
			return new ChapterListViewModel((MangaRepository) this.component.mangaRepository.get(),
					(SeriesRepository) this.queryHolder.seriesRepositoryProvider.get(),
					(FeatureFlags) this.component.featureFlags.get()
			);
	 	case 21:
			return new ProfileViewModel((PackageInfoProvider) this.component.packageInfo.get(),
					(AuthManager) this.component.authManager.get(),
					(ConsentManagementUseCase) this.component.consentUseCase.get()
			);
		case 22:
			return new SubscriptionViewModel((SubscriptionDependencies) this.component.subscriptionDependencies.get(),
					(AuthManager) this.component.authManager.get(),
					(PromoParser) this.component.promoParserProvider.get(),
					(FeatureFlags) this.component.featureFlags.get()
			);
		}
		// Reached only when the index is outside 0 to 22, since every case returns.
		throw new AssertionError(index);
	}

}
