package unnamed

import androidx.lifecycle.asFlow
import com.google.firebase.firestore.ListenerRegistration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the favorites list in step with the signed-in user's favorites in Firestore (the series
 * documents marked isFavorited, whose ids are vanity URLs); other list contexts need nothing.
 * Signing out leaves the favorites empty. Runs until the view model's scope ends.
 */
class SeriesListJob(
    val viewModel: SeriesListViewModel,
    val continuation: Continuation<*>?,
    val kind: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.listContext != "SERIES_LIST_EXTRA_CONTEXT_FAVORITES") {
            return
        }
        var registration: ListenerRegistration? = null
        try {
            viewModel.signedInUser.asFlow().collect { user ->
                registration?.remove()
                registration = null
                val favorites = if (user == null || user.isAnonymous) null
                else DatabaseFactory(0).getUserDocument()?.collection("series")?.whereEqualTo("isFavorited", true)
                if (favorites == null) {
                    viewModel.onEvent(SeriesIdsLoaded(null))
                } else {
                    registration = favorites.addSnapshotListener { snapshot, _ ->
                        if (snapshot != null) {
                            viewModel.onEvent(SeriesIdsLoaded(snapshot.documents.map { it.id }.toTypedArray()))
                        }
                    }
                }
            }
        } finally {
            registration?.remove()
        }
    }
}
