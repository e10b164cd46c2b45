package unnamed

import android.content.Context
import android.os.Bundle
import com.ixlator.android.vizmangalib.services.DeleteManga

// The events and parts of the reader's view model (MangaReaderVM).

/** A view model whose screen hands it events. */
abstract class EventViewModel : BaseViewModel()

/** What the reader reports to MangaReaderVM. */
abstract class ReaderEvent

object IgnoredReaderEvent : ReaderEvent()

/** The reader opened a manga; attributes are the analytics parameters. */
class ReaderOpenEvent(val attributes: Bundle?) : ReaderEvent()

/** The reader stopped on a page (a portrait page number). */
class LastReadEvent(
    val pageIndex: Int,
    val isFinished: Boolean,
    val mangaId: String,
    val seriesId: String?,
    val seriesVanityUrl: String?,
    val lastReadLabel: String?,
    val volume: Int,
    val chapter: Int,
    val totalPages: Int,
    val isDownloaded: Boolean
) : ReaderEvent()

/** A reader setting (by preference key) was turned on or off. */
class ReaderSettingEvent(val enabled: Boolean, val key: String) : ReaderEvent()

/** The downloads of these manga ids are to be removed. */
class ReaderSelectionEvent(val ids: List<String>) : ReaderEvent()

object ReaderDefaults {
    /** The last-read label of a manga whose page is saved without one. */
    @JvmField
    val lastReadLabel = ""
}

/** The reader's settings and its last-read store (the app's preferences and local series rows). */
class ReaderUseCase(@JvmField val lastReadStore: Context) {
    fun updateSetting(enabled: Boolean, key: String) {
        // apply() writes to disk in the background and reports no failure; the new value reads
        // back at once.
        android.preference.PreferenceManager.getDefaultSharedPreferences(lastReadStore).edit().putBoolean(key, enabled).apply()
    }
}

object LastReadRecorder {
    /** Keeps the page as the manga's last read page, and the series' last read label and time. */
    @JvmStatic
    fun save(
        store: Context, pageIndex: Int, isFinished: Boolean, mangaId: String, seriesId: String?, seriesVanityUrl: String?,
        lastReadLabel: String?, volume: Int, chapter: Int, totalPages: Int, isDownloaded: Boolean
    ) {
        // The saved total is pageIndex + 1 when finished, else totalPages: finishing on index 9 of
        // 20 pages saves 10. The third and last arguments are always false, whatever isFinished
        // is.
        MangaParser.saveReadingProgress(
            store, pageIndex, false, mangaId, seriesId, seriesVanityUrl, lastReadLabel, volume, chapter,
            if (isFinished) pageIndex + 1 else totalPages, false
        )
    }
}

/** Removes downloaded manga through the delete service. */
class MangaDownloader(private val context: Context) {
    fun remove(ids: List<String>) {
        // One delete request per id; an empty list enqueues nothing.
        ids.forEach {
            // Each id goes in its own intent under the manga_id extra.
            DeleteManga.enqueueDelete(context, android.content.Intent(context, DeleteManga::class.java).putExtra("manga_id", it))
        }
    }
}

/** Loads the page data of a manga ahead of the reader ("-999" when none is open yet). */
class PageUseCase(private val context: Context) {
    fun load(mangaId: String) {
        // "-999" means no manga is open yet, so nothing is loaded.
        if (mangaId != "-999") {
            WebNavigator.loadPageBitmap(context, mangaId, false, 0)
        }
    }
}

object AnalyticsLogger {
    /**
     * JvmStatic, so Java callers reach log without going through the object instance.
     */
    @JvmStatic
    fun log(logger: Context, event: AnalyticsEvent, attributes: Bundle?) {
        Analytics.logEvent(logger, event, attributes)
    }
}
