package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Removes series from the continue reading list: deleting a series clears its last-read date,
 * and the list (SeriesQuery 0 on the series table) drops it when the table changes.
 */
class ContinueReadingRepository(context: Context) {
    /**
     * The application context is kept rather than the one passed in, so work that outlives a
     * screen does not hold on to it.
     */
    private val appContext = context.applicationContext

    /** Takes the given series (vanity URLs) off the list through DatabaseFactory.syncSeriesFavorites. */
    fun deleteSeries(scope: CoroutineScope, vanityUrls: List<String>) {
        scope.launch(Dispatchers.IO) {
            // This runs on the IO dispatcher. If scope is cancelled before the coroutine starts,
            // the deletion does not run.
            DatabaseFactory(0).syncSeriesFavorites(MangaRepository(appContext as android.app.Application), vanityUrls)
        }
    }
}
