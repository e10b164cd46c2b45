package unnamed

import java.util.Date

class HomeViewModel(
    val repository: MangaRepository,
    val genreUseCase: GenreUseCase
) : BaseHolder() {

    val sectionOrder = ArrayUtils.asList(
        HomeSection.LATEST_CHAPTERS,
        HomeSection.CONTINUE,
        HomeSection.FEATURED_CHAPTERS,
        HomeSection.SUBSCRIBE_SJ,
        HomeSection.TAGGED_SERIES_1,
        HomeSection.RECOMMENDED,
        HomeSection.TAGGED_SERIES_2,
        HomeSection.TAGGED_SERIES_3,
        HomeSection.TAGGED_SERIES_4,
        HomeSection.TAGGED_SERIES_5,
        HomeSection.TAGGED_SERIES_6,
        HomeSection.GENRES,
        HomeSection.TAGGED_SERIES_7,
        HomeSection.TAGGED_SERIES_8,
        HomeSection.TAGGED_SERIES_9,
        HomeSection.TAGGED_SERIES_10,
        HomeSection.TAGGED_SERIES_11,
        HomeSection.TAGGED_SERIES_12,
        HomeSection.TAGGED_SERIES_13,
        HomeSection.TAGGED_SERIES_14,
        HomeSection.TAGGED_SERIES_15,
        HomeSection.TAGGED_SERIES_16,
        HomeSection.TAGGED_SERIES_17,
        HomeSection.TAGGED_SERIES_18,
        HomeSection.TAGGED_SERIES_19,
        HomeSection.TAGGED_SERIES_20,
        HomeSection.ON_SALE,
        HomeSection.NEW_VOLS
    )

    val selectedGenre = StateValue()

    val seriesFlow = repository.seriesDao.database.changeTracker()
        .watch(arrayOf("series"), TableQuery(29))

    val latestMangaFlow = repository.mangaDao.database.changeTracker()
        .watch(arrayOf("manga"), TableQuery(11))

    val allMangaFlow = repository.mangaDao.database.changeTracker()
        .watch(arrayOf("manga"), TableQuery(10))

    // the query gets the current time in seconds
    val mangaFlow = (Date().time / 1000).let { now ->
        repository.mangaDao.database.changeTracker()
            .watch(arrayOf("manga"), TimedQuery(0, now, now))
    }

    val recommendedLazy = LazyValue(ValueFactory(5))

    val homeRecommendedState = StateTransforms.map(recommendedLazy.value as StateValue, HomeStateMapper(this, 0))

    val bannerState = StateValue(EmptyItems.instance)

    val banners = bannerState

    val featuredLazy = LazyValue(ValueFactory(6))

    val homeFeaturedState = StateTransforms.map(featuredLazy.value as StateValue, HomeStateMapper(this, 1))
}
