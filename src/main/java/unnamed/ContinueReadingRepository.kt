package unnamed

import android.content.Context
import com.ixlator.android.vizmangalib.datastore.LocalDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes series from the continue reading list: deleting a series clears its reading progress,
 * and the list (SeriesQuery 0 on the series table) drops it when the table changes.
 */
class ContinueReadingRepository(context: Context) {
    private val appContext = context.applicationContext

    /** Clears the reading progress of the given series (vanity URLs). */
    fun deleteSeries(scope: CoroutineScope, vanityUrls: List<String>) {
        if (vanityUrls.isEmpty()) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val placeholders = vanityUrls.joinToString(",") { "?" }
            DbUtil.execute(LocalDatabase.getInstance(appContext), false, true) { connection ->
                val statement = (connection as SqlDatabase).prepare(
                    "UPDATE series SET last_read_label = NULL, last_read_chapter = 0, last_read_volume = 0, " +
                        "last_read_date = 0, last_read_complete = 0 WHERE vanityurl IN ($placeholders)"
                )
                try {
                    vanityUrls.forEachIndexed { index, url -> statement.bindString(index + 1, url) }
                    statement.moveToNext()
                } finally {
                    statement.close()
                }
                Unit
            }
        }
    }
}
