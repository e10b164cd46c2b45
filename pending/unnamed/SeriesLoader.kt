/*
 * Loads one series and its counts from the database, copies series fields onto the chapter-list
 * view model, and decides which sections (chapters, volumes, recommended) to show before handing
 * everything to a UI update on the main dispatcher. The loaded series and its id are written into
 * the view model's repository before the section loaders and the recommendation query run. The
 * companion fetchAtomic awaits a background worker's future while a launched watcher records any
 * stop reason.
 */
package unnamed

import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SeriesLoader {

    suspend fun loadSeries(scope: CoroutineScope, queryKey: String, viewModel: ChapterListViewModel, kind: SeriesListMode) {
        val vm = viewModel
        val dataWrapper = vm.repository
        // Runs the query synchronously on the repository's database; any result other than
        // SeriesWithCounts fails the cast with ClassCastException.
        val seriesWithCounts = performBlocking(dataWrapper.dao.db, true, false, SeriesQuery(queryKey, 3)) as SeriesWithCounts
        dataWrapper._series = seriesWithCounts.series
        dataWrapper.seriesId = dataWrapper._series.id
        val series = seriesWithCounts.series

        vm.isTypeM = series.type == "m"
        vm.isStandalone = series.isStandalone()
        vm.title = series.title
        vm.subtitle = series.subtitle

        // up to three randomly picked entries, only for non-standalone series
        val volumeMarkers = if (!vm.isStandalone) {
            // Shuffles a mutable copy of the keywords and keeps the first three, e.g. five
            // keywords give three picked at random, while two keywords give both.
            series.keywords().toMutableList().also { Collections.shuffle(it) }.filterIndexed { index, _ -> index < 3 }
        } else {
            emptyList()
        }

        val volumeTotal: Int
        // The mode's ordinal picks the counts: 2 uses saved volumes and no chapters, 3 owned
        // counts, 4 adds the extra counts to the series totals, and any other uses the series
        // totals and its update time; null counts become 0.
        when (kind.ordinal) {
            2 -> {
                volumeTotal = seriesWithCounts.savedVolumes ?: 0
                vm.chapterTotal = 0
            }
            3 -> {
                volumeTotal = seriesWithCounts.ownedVolumes ?: 0
                vm.chapterTotal = seriesWithCounts.ownedChapters ?: 0
            }
            4 -> {
                vm.isRecent = true
                // Negative series counts are clamped before adding, e.g. 2 extra volumes and a
                // volumeCount of -1 give 2.
                volumeTotal = (seriesWithCounts.extraVolumes ?: 0) + series.volumeCount.coerceAtLeast(0)
                vm.chapterTotal = (seriesWithCounts.extraChapters ?: 0) + series.chapterCount.coerceAtLeast(0)
            }
            else -> {
                vm.status = series.status
                val calendar = Calendar.getInstance()
                calendar.add(Calendar.MONTH, -1)
                val monthAgo = calendar.time
                val updated = Date()
                // lastUpdated is treated as seconds and scaled to milliseconds; the series is
                // recent if that moment falls after one calendar month ago.
                updated.time = series.lastUpdated * 1000
                vm.isRecent = updated.after(monthAgo)
                volumeTotal = series.volumeCount
                vm.chapterTotal = series.chapterCount
            }
        }

        // Not all series have Chapters and Volumes - we need to check which to create view for
        val sections = ArrayList<SeriesSection>()
        // Only sections with a positive total are loaded and listed, so chapters precede volumes
        // when both are present.
        if (vm.chapterTotal > 0) {
            dataWrapper.loadChapters(kind, vm.isRecent)
            sections.add(SeriesSection.CHAPTERS)
        }
        if (volumeTotal > 0) {
            dataWrapper.loadVolumes(kind, vm.volumeSetting)
            sections.add(SeriesSection.VOLUMES)
        }

        val database = dataWrapper.dao.db
        val recommendedSeries = if (dataWrapper._series.isStandalone()) {
            performBlocking(database, true, false, SeriesQuery(dataWrapper._series.id, 4)) as List<*>
        } else {
            val seriesId = dataWrapper._series.id
            performBlocking(database, true, false, SeriesMangaQuery(6, seriesId, seriesId)) as List<*>
        }

        // Recommendations are listed only for non-standalone series with the setting on and a
        // non-empty result, though the query runs in every case.
        if (!vm.isStandalone && vm.showRecommended && recommendedSeries.isNotEmpty()) {
            sections.add(SeriesSection.RECOMMENDED)
        }

        withContext(
            Dispatchers.Main,
            SeriesUiUpdate(vm, seriesWithCounts, sections, volumeMarkers, recommendedSeries, null, 1)
        )
    }

    companion object {
        suspend fun fetchAtomic(
            scope: CoroutineScope,
            worker: BackgroundWorker,
            tracker: ConstraintTracker,
            spec: WorkSpecification
        ): WorkerResult {
            // -256 means no stop reason has been recorded
            val stopReason = AtomicInteger(-256)
            val future = worker.startWork()
            val job = scope.launch(block = StopReasonWatcher(tracker, spec, stopReason, future, null, 0))
            try {
                // Suspends until the future completes; if it is cancelled, the watcher's recorded
                // reason decides which error is thrown.
                return future.await()
            } catch (e: CancellationException) {
                Logger2.get()
                val stopped = stopReason.get() != -256
                // WorkerStoppedError is thrown only when the future itself was cancelled and a
                // reason was recorded; any other cancellation is rethrown unchanged.
                if (future.isCancelled && stopped) {
                    throw WorkerStoppedError(stopReason.get())
                }
                throw e
            } catch (e: Throwable) {
                Logger2.get()
                throw e
            } finally {
                // The watcher job is cancelled on every exit path, so it does not outlive this
                // call.
                job.cancel(null)
            }
        }
    }
}
