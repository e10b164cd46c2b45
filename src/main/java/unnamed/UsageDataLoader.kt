/*
 * Builds the data for a storage view. Unless skipLoad is set, it turns each loaded size entry into
 * a ReadingStats row with its series details and a readable size. It also queries chapters into
 * pairs of series and manga ids. The rows and pairs go into an IllustrationAdapter. A second size
 * map, plus whether that adapter has no stats, go into a StorageSizeAdapter, and everything then
 * goes to a suspend block on the IO dispatcher.
 */
package unnamed

import java.text.StringCharacterIterator

class UsageDataLoader(
    private val skipLoad: Boolean,
    private val viewModel: StorageManageFragment,
) {
    suspend fun load() {
        val storedSeries = ArrayList<ReadingStats>()
        if (!skipLoad) {
            val usecase = viewModel.usecase
            for ((key, rawValue) in usecase.loadSizes()) {
                val seriesKey = key as String
                val size = (rawValue as Number).toLong()
                val storedDetails = usecase.repository.findSeries(seriesKey)
                // Long.MIN_VALUE has no positive absolute value, so it is clamped to
                // Long.MAX_VALUE.
                val abs = if (size == Long.MIN_VALUE) Long.MAX_VALUE else Math.abs(size)
                // Under 1024 the signed byte count is printed as it is, so 512 gives "512 B".
                val formattedSize = if (abs < 1024L) {
                    "$size B"
                } else {
                    // Step down by 1024 per unit prefix until the value fits
                    val iterator = StringCharacterIterator("KMGTPE")
                    var remaining = abs
                    var shift = 40
                    // Each pass divides remaining by 1024 and moves to the next prefix letter. The
                    // shift goes 40, 30, 20, 10, 0, so there are at most five passes.
                    while (shift >= 0 && abs > 1152865209611504844L shr shift) {
                        remaining = remaining shr 10
                        iterator.next()
                        shift -= 10
                    }
                    // The last division by 1024 is the step into the current prefix, and signum
                    // restores the sign that abs dropped. For 1536 there are no loop passes, so
                    // this gives 1.5 with K, printed as "1.5 KB".
                    val value = java.lang.Long.signum(size).toDouble() * remaining.toDouble() / 1024.0
                    // String.format without a locale uses the default one, so the decimal
                    // separator can vary.
                    String.format("%.1f %cB", value, iterator.current())
                }
                val entity = storedDetails.entity
                val title = entity.title
                // The subtitle falls back to the title when it is null.
                storedSeries.add(
                    ReadingStats(
                        entity.coverUrl,
                        title,
                        entity.subtitle ?: title,
                        size,
                        formattedSize,
                        seriesKey,
                    )
                )
            }
        }
        // Sizes are loaded again whatever skipLoad is, so the footer always gets a size map, even
        // when no rows were built.
        val sizesById = viewModel.usecase.loadSizes()
        val chapters = HexEncoder.runQuery(
            viewModel.usecase.repository.database.queries,
            true,
            false,
            MangaQueries(16)
        )
        // Each chapter row gives one pair, in the order series common id, then manga common id.
        val chapterRefs = ArrayList<UsagePair>().also { refs ->
            for (chapter in chapters) {
                refs.add(
                    UsagePair(
                        chapter.mangaSeriesCommonId,
                        chapter.mangaCommonId,
                    )
                )
            }
        }
        val adapter = IllustrationAdapter(
            storedSeries,
            chapterRefs,
            ActionDispatcher(viewModel, 18),
        )
        val header = LazyValue(CoreTaskRunner(viewModel, 9))
        val footer = StorageSizeAdapter(
            sizesById,
            adapter.stats.isEmpty(),
            UsageSelectionHandler(viewModel, chapterRefs, adapter),
        )
        CoroutineBuilders.withContext(
            IoDispatchers.io,
            UsageLoadSuspend(storedSeries, footer, header, viewModel, adapter, null, 0),
        )
    }
}
