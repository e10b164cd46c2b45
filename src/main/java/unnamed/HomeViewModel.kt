/*
 * Holds the state of the home screen. It keeps a fixed, ordered list of section types and flows
 * from the database invalidation tracker, each tied to the "series" or "manga" table. Two lazily
 * created values are switched through HomeStateMapper, and further fields hold banner,
 * visible-section and caught-up state. Every field is built in the constructor, so repository's
 * DAOs and their databases are read as soon as the view model is created.
 */
package unnamed

import androidx.lifecycle.ViewModel

import androidx.lifecycle.Transformations
import java.util.Date

class HomeViewModel(
    @JvmField val repository: MangaRepository,
    @JvmField val genreUseCase: GenreUseCase
) : BaseHolder() {

    @JvmField val sectionTypes = listOf(
        HomeSection.NEW_CHAPTERS,
        HomeSection.LAST_READ,
        HomeSection.FEATURED,
        HomeSection.CONTINUE_SERIES,
        HomeSection.ROW_10,
        HomeSection.RECOMMENDATION_ENGINE,
        HomeSection.ROW_11,
        HomeSection.ROW_12,
        HomeSection.ROW_13,
        HomeSection.ROW_14,
        HomeSection.ROW_15,
        HomeSection.LAST_PURCHASED,
        HomeSection.ROW_16,
        HomeSection.ROW_17,
        HomeSection.ROW_18,
        HomeSection.ROW_19,
        HomeSection.ROW_20,
        HomeSection.ROW_21,
        HomeSection.ROW_22,
        HomeSection.ROW_23,
        HomeSection.ROW_24,
        HomeSection.ROW_25,
        HomeSection.ROW_26,
        HomeSection.ROW_27,
        HomeSection.ROW_28,
        HomeSection.ROW_29,
        HomeSection.ON_SALE,
        HomeSection.NEW_ARRIVALS
    )

    @JvmField val selectedGenre = StateValue<Any?>()

    /**
     * Each flow is created from its DAO's invalidation tracker with the table name in its array,
     * paired with a MangaQueries built from a different number.
     */
    @JvmField val seriesFlow = repository.seriesDao.database.getInvalidationTracker()
        .createFlow(arrayOf("series"), MangaQueries(29))

    @JvmField val latestMangaFlow = repository.mangaDao.database.getInvalidationTracker()
        .createFlow(arrayOf("manga"), MangaQueries(11))

    @JvmField val allMangaFlow = repository.mangaDao.database.getInvalidationTracker()
        .createFlow(arrayOf("manga"), MangaQueries(10))

    // the query gets the current time in seconds
    @JvmField val mangaFlow = (Date().time / 1000).let { now ->
        repository.mangaDao.database.getInvalidationTracker()
            .createFlow(arrayOf("manga"), MangaListQuery(0, now, now))
    }

    // series read lately, newest first; the continue row shows them and the recommendations start
    // from them
    @JvmField val progressItems = repository.seriesDao.database.getInvalidationTracker()
        .createFlow(arrayOf("series"), SeriesListQuery(
            "SELECT * FROM series WHERE last_read_date > 0 ORDER BY last_read_date DESC", emptyList<String>(), 0, emptyList<String>()))

    @JvmField val recommendedLazy = LazyValue(ValueFactory(5))

    /**
     * switchMap runs HomeStateMapper(this, 0) again each time the recommended value emits and
     * observes the LiveData it returns in place of the previous one. The cast requires
     * recommendedLazy.value to be a StateValue.
     */
    @JvmField val homeRecommendedState = Transformations.switchMap(recommendedLazy.value as StateValue<Any?>, HomeStateMapper(this, 0))

    /**
     * Starts out holding an empty list rather than no value.
     */
    @JvmField val bannerState = StateValue<Any?>(emptyList<Any>())

    /**
     * This is the same object as bannerState, not a copy, so a value set through either field is
     * seen through both.
     */
    @JvmField val banners = bannerState

    @JvmField val featuredLazy = LazyValue(ValueFactory(6))

    /**
     * Follows the same pattern as homeRecommendedState, fed by featuredLazy and
     * HomeStateMapper(this, 1).
     */
    @JvmField val homeFeaturedState = Transformations.switchMap(featuredLazy.value as StateValue<Any?>, HomeStateMapper(this, 1))

    // the sections the home list shows, in order
    @JvmField val visibleSections = StateValue<List<HomeSection>>(emptyList())

    // whether caught-up series stay in the continue row (preference_caught_up)
    @JvmField val caughtUp = StateValue<Boolean>(true)
}
