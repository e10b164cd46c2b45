/*
 * Fetches a JSON body through FetchBlock in a nested coroutine scope, using the forceRefresh flag
 * and URL, and hands the body to the owner's repository to parse. It then runs StateBlock with
 * code 4 on the main dispatcher. A null body skips both the parse and the state update.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class JsonFetchCoroutine(
    private val owner: ChapterListViewModel,
    private val forceRefresh: Boolean,
    private val url: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val repo = owner.repository

        val deferred = coroutineScope(FetchBlock(forceRefresh, repo, url, null))
        val respBody: JSONObject? = deferred.await()
        if (respBody != null) {
            try {
                // Because the JSONException is swallowed here, StateBlock below still runs after a
                // body that fails to parse.
                repo.parse(respBody)
            } catch (exc: JSONException) {
                // a malformed response is ignored
            }
            withContext(
                Dispatchers.Main,
                StateBlock(owner, null, 4)
            )
        }
    }
}
