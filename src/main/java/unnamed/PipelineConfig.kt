package unnamed

/**
 * What the series-list pipeline reads from: the repository and series DAO, the preferences, the
 * shared selection, the app's resources and the genre query.
 */
class PipelineConfig(
    @JvmField val repository: MangaRepository,
    @JvmField val seriesDao: SeriesDao,
    @JvmField val preferences: PrefsStore,
    @JvmField val selectionStore: SelectionStore,
    @JvmField val resources: PackageInfoProvider,
    @JvmField val queryUseCase: GenreQueryUseCase,
)
