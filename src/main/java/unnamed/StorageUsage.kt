package unnamed

import android.content.SharedPreferences
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixlator.android.vizmangalib.datastore.LocalDatabase_Impl
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The storage screen (StorageManageFragment): the downloads of each series with the space they
 * take, and their deletion. UsageDataLoader builds its list from what is defined here.
 */

/** A refresh of the storage list; skipLoad (after everything was deleted) leaves out the series rows. */
class StorageUsage(@JvmField val skipLoad: Boolean)

/**
 * Measures the files of each finished download and stores the size in its row, for the list to
 * read. After a delete-all (updateDownloads) the list shows no rows until the deletes have run.
 */
fun MangaRepository.loadStorageUsageData(updateDownloads: Boolean): StorageUsage {
    val context = AppContextHolder.applicationContext()
    @Suppress("UNCHECKED_CAST")
    val downloads = DbUtil.execute(mangaDao.database, true, false, MangaQueries(16)) as List<ChapterDetails>
    for (manga in downloads) {
        // accessType is the pending action; a download still running is left alone.
        if (manga.isDownloaded && manga.accessType == 0) {
            val bytes = folderSize(File(ExternalStorage.mangaDir(context, manga.mangaCommonId)))
            // createdAt holds the stored size (loadSizes sums it), so a row is written only when
            // its measured size differs.
            if (bytes != manga.createdAt) {
                updateDownloaded(0, bytes, manga.mangaCommonId, true)
            }
        }
    }
    return StorageUsage(updateDownloads)
}

private fun folderSize(file: File): Long {
    // listFiles is null for a plain file and for a missing or unreadable folder; a missing folder
    // counts as 0 bytes.
    val children = file.listFiles() ?: return if (file.isFile) file.length() else 0L
    // Recurses into subfolders; an empty folder sums to 0.
    return children.sumOf { folderSize(it) }
}

/**
 * Loads the storage list (UsageDataLoader) of the storage screen that shows this list; the
 * preferences hold nothing that the list shows.
 */
fun RecyclerView.tickleHeader(usage: StorageUsage, preferences: SharedPreferences) {
    // findFragment throws IllegalStateException when this view is not inside a
    // StorageManageFragment.
    val fragment = FragmentManager.findFragment<StorageManageFragment>(this)
    // Runs on the IO dispatcher and is cancelled when the fragment's lifecycle ends.
    fragment.lifecycleScope.launch(Dispatchers.IO) {
        UsageDataLoader(usage.skipLoad, fragment).load()
    }
}

/** What the storage list reads: the downloads' sizes and the series they belong to. */
class StorageUsecase(@JvmField val repository: MangaRepository) {
    /** The stored size of the downloaded manga of each series, by series id. */
    fun loadSizes(): HashMap<String, Long> {
        val sizes = HashMap<String, Long>()
        for (manga in HexEncoder.runQuery(repository.database.queries, true, false, MangaQueries(16))) {
            if (manga.isDownloaded) {
                // Sizes of one series add up. A series with nothing downloaded gets no key, so a
                // lookup of it gives null, not 0.
                sizes[manga.mangaSeriesCommonId] = (sizes[manga.mangaSeriesCommonId] ?: 0L) + manga.createdAt
            }
        }
        return sizes
    }
}

val StorageManageFragment.usecase: StorageUsecase
    get() = StorageUsecase(storageRepository)

fun MangaRepository.findSeries(seriesId: String): SeriesResult = getSeries(seriesId)

val MangaRepository.database: MangaRelationLoader
    get() = mangaDao

val MangaRelationLoader.queries: LocalDatabase_Impl
    get() = database

val SeriesResult.entity: SeriesEntity
    get() = series

/** A series' cover in lists of its downloads: its key art. */
val SeriesEntity.coverUrl: String?
    get() = keyartUrl

val SeriesEntity.subtitle: String?
    get() = tagline
