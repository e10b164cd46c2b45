package unnamed

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Activity-wide state of the manga detail screen. load() refreshes the user's entitlements, which
 * decide whether the screen offers reading or buying.
 */
class MangaDetailViewModel(application: Application) : AndroidViewModel(application) {

    suspend fun load() {
        // Runs on the IO dispatcher, so the preference read stays off the main thread.
        withContext(Dispatchers.IO) {
            val app = getApplication<Application>()
            // When the user is logged out nothing is enqueued, and entitlements keep their stored
            // values.
            if (PrefsUtils.isLoggedIn(app)) {
                val intent = Intent(app, RefreshIxlaTorMetadata::class.java)
                intent.putExtra("METADATA_TAG", 4)
                // This only enqueues the refresh, so load returns before the refresh finishes.
                RefreshIxlaTorMetadata.enqueue(app, intent)
            }
        }
    }
}
