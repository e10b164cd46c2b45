package unnamed

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.ixlator.android.vizmangalib.datastore.LocalDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray

/**
 * The series the user has started reading (a last read date), newest read first unless the user
 * put them in another order, which is kept in the preferences as a list of vanity URLs. Deleting
 * a series from the list clears its reading progress.
 */
class ContinueReadingRepository(context: Context) {
    private val appContext = context.applicationContext
    private val preferences = appContext.getSharedPreferences("CONTINUE_READING", Context.MODE_PRIVATE)

    /** Reloads every time it gains an observer, so progress made elsewhere shows on return. */
    val series: MutableLiveData<List<SeriesEntity>> = object : MutableLiveData<List<SeriesEntity>>() {
        override fun onActive() {
            Thread { postValue(load()) }.start()
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun load(): List<SeriesEntity> {
        val database = LocalDatabase.getInstance(appContext)
        val rows = DbUtil.execute(
            database, true, false,
            SeriesListQuery(
                "SELECT * FROM series WHERE last_read_date > 0 ORDER BY last_read_date DESC",
                emptyList<String>(), 0, emptyList<String>()
            )
        ) as List<SeriesEntity>
        val order = savedOrder()
        if (order.isEmpty()) {
            return rows
        }
        // Series placed by the user come first in that order; newer ones follow by date.
        val placed = rows.filter { order.contains(it.vanityUrl) }.sortedBy { order.indexOf(it.vanityUrl) }
        return placed + rows.filter { !order.contains(it.vanityUrl) }
    }

    /** Keeps the order the user dragged the series into. */
    fun saveOrder(list: List<SeriesEntity>) {
        val array = JSONArray()
        list.forEach { array.put(it.vanityUrl) }
        preferences.edit().putString("order", array.toString()).apply()
    }

    /** Clears the reading progress of the given series (vanity URLs) and reloads the list. */
    fun deleteSeries(scope: CoroutineScope, vanityUrls: List<String>) {
        if (vanityUrls.isEmpty()) {
            return
        }
        scope.launch(Dispatchers.IO) {
            val placeholders = vanityUrls.joinToString(",") { "?" }
            DbUtil.execute(LocalDatabase.getInstance(appContext), false, true) { connection ->
                (connection as SqlDatabase).db.execSQL(
                    "UPDATE series SET last_read_label = NULL, last_read_chapter = 0, last_read_volume = 0, " +
                        "last_read_date = 0, last_read_complete = 0 WHERE vanityurl IN ($placeholders)",
                    vanityUrls.toTypedArray()
                )
                Unit
            }
            val remaining = savedOrder().filter { !vanityUrls.contains(it) }
            preferences.edit().putString("order", JSONArray(remaining).toString()).apply()
            series.postValue(load())
        }
    }

    private fun savedOrder(): List<String> {
        val json = preferences.getString("order", null) ?: return emptyList()
        val array = JSONArray(json)
        return (0 until array.length()).map { array.getString(it) }
    }
}
