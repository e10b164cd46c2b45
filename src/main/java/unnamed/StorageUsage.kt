package unnamed

import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.io.File

/*
 * What the downloads take on this device, for the storage screen: the bytes per series, the
 * chapters downloaded and the space left.
 */

class SeriesUsage(@JvmField val seriesId: String, @JvmField val title: String, @JvmField val bytes: Long)

class StorageUsage(
    @JvmField val series: List<SeriesUsage>,
    @JvmField val totalBytes: Long,
    @JvmField val freeBytes: Long,
    @JvmField val downloadedChapters: Int
)

/**
 * Measures the folders of the downloaded manga, largest series first. With updateDownloads the
 * measured size of each finished download is stored too.
 */
fun MangaRepository.loadStorageUsageData(updateDownloads: Boolean): StorageUsage {
    val context = AppContextHolder.applicationContext()
    @Suppress("UNCHECKED_CAST")
    val downloads = DbUtil.execute(mangaDao.database, true, false, MangaQueries(16)) as List<ChapterDetails>
    val titles = LinkedHashMap<String, String>()
    val sizes = HashMap<String, Long>()
    var chapters = 0
    var total = 0L
    for (manga in downloads) {
        val bytes = folderSize(File(ExternalStorage.mangaDir(context, manga.mangaCommonId)))
        // accessType is the pending action; a download still running is measured but not stored.
        if (updateDownloads && manga.isDownloaded && manga.accessType == 0) {
            updateDownloaded(0, bytes, manga.mangaCommonId, true)
        }
        if (manga.isChapter && manga.isDownloaded) {
            chapters++
        }
        total += bytes
        titles.putIfAbsent(manga.mangaSeriesCommonId, manga.seriesTitle)
        sizes[manga.mangaSeriesCommonId] = (sizes[manga.mangaSeriesCommonId] ?: 0L) + bytes
    }
    val series = titles.map { SeriesUsage(it.key, it.value, sizes[it.key] ?: 0L) }.sortedByDescending { it.bytes }
    val root = context.getExternalFilesDir(null) ?: context.filesDir
    return StorageUsage(series, total, root.usableSpace, chapters)
}

private fun folderSize(file: File): Long {
    val children = file.listFiles() ?: return if (file.isFile) file.length() else 0L
    return children.sumOf { folderSize(it) }
}

/**
 * Shows the storage usage in the list: a header with the downloaded chapters (against the
 * account's download limit in prefs) and the free space, then one row per series.
 */
fun RecyclerView.tickleHeader(usage: StorageUsage, prefs: SharedPreferences) {
    adapter = StorageUsageAdapter(usage, prefs.getInt("chapter_download_limit", -1))
}

class StorageUsageAdapter(private val usage: StorageUsage, private val downloadLimit: Int) :
    RecyclerView.Adapter<StorageUsageAdapter.Row>() {

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun getItemCount(): Int = usage.series.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val text = TextView(parent.context)
        val padding = PrefsUtils.dpToPx(parent.context, 16)
        text.setPadding(padding, padding / 2, padding, padding / 2)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return Row(text)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        if (position == 0) {
            val limit = if (downloadLimit > 0) " / $downloadLimit" else ""
            holder.text.text = "Downloaded chapters: ${usage.downloadedChapters}$limit\n" +
                "Used: ${formatBytes(usage.totalBytes)}, free: ${formatBytes(usage.freeBytes)}"
            holder.text.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
        } else {
            val item = usage.series[position - 1]
            holder.text.text = "${item.title}: ${formatBytes(item.bytes)}"
        }
    }

    private fun formatBytes(bytes: Long): String {
        if (bytes < 1024) return "$bytes B"
        val units = "KMGTPE"
        var value = bytes.toDouble() / 1024
        var unit = 0
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024
            unit++
        }
        return String.format("%.1f %cB", value, units[unit])
    }
}
