package unnamed

import androidx.lifecycle.asFlow
import com.google.firebase.firestore.ListenerRegistration
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follows the signed-in user's favorites in Firestore (the series documents marked isFavorited,
 * whose ids are vanity URLs) into the view model's favorites, for the browse and favorites lists;
 * other list contexts need nothing. Signing out leaves the favorites list empty. Runs until the
 * view model's scope ends.
 */
class SeriesListJob(
    val viewModel: SeriesListViewModel,
    val continuation: Continuation<*>?,
    val kind: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Every other list context returns at once and never collects the user.
        val favoritesList = viewModel.listContext == "SERIES_LIST_EXTRA_CONTEXT_FAVORITES"
        if (!favoritesList && viewModel.listContext != "SERIES_LIST_EXTRA_CONTEXT_BROWSE") {
            return
        }
        var registration: ListenerRegistration? = null
        try {
            viewModel.signedInUser.asFlow().collect { user ->
                registration?.remove()
                registration = null
                // A signed-out or anonymous user has no favorites query. So does a missing user
                // document.
                val favorites = if (user == null || user.isAnonymous) null
                else DatabaseFactory(0).getUserDocument()?.collection("series")?.whereEqualTo("isFavorited", true)
                if (favorites == null) {
                    if (favoritesList) {
                        // Only the favorites list is emptied. Browse keeps whatever it has.
                        viewModel.onEvent(SeriesIdsLoaded(null))
                    }
                } else {
                    registration = favorites.addSnapshotListener { snapshot, _ ->
                        if (snapshot != null) {
                            viewModel.favorites.postValue(snapshot)
                        }
                    }
                }
            }
        } finally {
            // This also runs when the collection is cancelled with the view model's scope.
            registration?.remove()
        }
    }
}
