/*
 * Turns reader events into analytics logs, last-read saves, setting updates and download removals.
 * Setting updates and removals are launched on the background dispatcher in this view model's
 * scope. Analytics and last-read saves run on the thread that delivers the event. Construction
 * starts a background pageUseCase.load with the fixed id "-999".
 */
package com.ixlator.android.vizmangalib.viewmodels

import unnamed.Analytics
import unnamed.AnalyticsEvent
import unnamed.AnalyticsLogger
import unnamed.CoroutineDispatchers
import unnamed.CoroutineLauncher
import unnamed.EventViewModel
import unnamed.IgnoredReaderEvent
import unnamed.LastReadEvent
import unnamed.LastReadRecorder
import unnamed.MangaDownloader
import unnamed.PageUseCase
import unnamed.ReaderDefaults
import unnamed.ReaderEvent
import unnamed.ReaderOpenEvent
import unnamed.ReaderSelectionEvent
import unnamed.ReaderSettingEvent
import unnamed.ReaderUseCase
import unnamed.ViewModelScopes

class MangaReaderVM(
    val useCase: ReaderUseCase,
    val downloader: MangaDownloader,
    val analytics: Analytics,
    val pageUseCase: PageUseCase
) :
    EventViewModel() {
    init {
        CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, null,
            { pageUseCase.load("-999") }, 2)
    }

    override fun onEvent(event: Any?) {
        // A null event, or one without a branch, does nothing; IgnoredReaderEvent is an explicit
        // no-op.
        when (val ev = event as ReaderEvent?) {
            is IgnoredReaderEvent -> {
            }
            is ReaderOpenEvent -> {
                AnalyticsLogger.log(analytics.logger, AnalyticsEvent.READER_OPEN, ev.attributes)
            }
            is LastReadEvent -> {
                val defaultLabel = ReaderDefaults.lastReadLabel
                // Every field of the event is passed to the recorder along with
                // useCase.lastReadStore, synchronously, unlike settings and removals.
                LastReadRecorder.save(useCase.lastReadStore, ev.pageIndex, ev.isFinished, ev.mangaId, ev.seriesId,
                    ev.seriesVanityUrl, ev.lastReadLabel, ev.volume, ev.chapter, ev.totalPages, ev.isDownloaded)
            }
            is ReaderSettingEvent -> {
                // Each event launches its own coroutine, so two quick setting changes can run at
                // the same time and finish in either order.
                CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, null,
                    { useCase.updateSetting(ev.enabled, ev.key) }, 2)
            }
            is ReaderSelectionEvent -> {
                // The selected ids go to downloader.remove as one batch in a single background
                // coroutine.
                CoroutineLauncher.launch(ViewModelScopes.of(this), CoroutineDispatchers.background, null,
                    { downloader.remove(ev.ids) }, 2)
            }
        }
    }
}
