package unnamed

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * The reader's view model, shared by ViewPagerReader and its page fragments. The reader sends it
 * events through dispatch; it answers with the manga around the one being read (chapterData) and
 * with the parsed page links (pageData, after which PageLinksParser.pages holds them).
 */
class MangaPageViewModel(
    @JvmField val mangaStore: ConfigLoader,
    @JvmField val pageRepository: PageRepository,
    @JvmField val clock: TimeSource,
    @JvmField val parser: PageLinksParser,
) : ViewModel() {

    private val _chapterData = MutableLiveData<PageStateEvent>()
    private val _pageData = MutableLiveData<ClickAreasUpdatedEvent>()

    /** The next manga, its parent volume and the next volume of the manga being read. */
    @JvmField
    val chapterData: LiveData<PageStateEvent> = _chapterData

    /** Fires each time new page links have been parsed. */
    @JvmField
    val pageData: LiveData<ClickAreasUpdatedEvent> = _pageData

    /** Posts to pageData from any thread, as FusedSuspendTask kind 4 does once links are parsed. */
    @JvmField
    val events = EventPoster(_pageData)

    /** 1 portrait, 2 landscape; 0 until the reader reports it. */
    var orientation = 0
        private set

    /** The analytics attributes of the manga being read, or null. */
    var eventAttributes: Bundle? = null
        private set

    /** The page the reader is on, as last reported. */
    var lastPageEvent: PageChangedEvent? = null
        private set

    fun dispatch(event: Any) {
        when (event) {
            is SetOrientation -> orientation = event.orientation
            is SetEventAttributes -> eventAttributes = event.attributes
            is PageChangedEvent -> lastPageEvent = event
            is LoadMetadataRequest -> loadMetadata(event)
            // The manga that page links point at are fetched when they are not stored yet.
            is LoadReferencedManga -> viewModelScope.launch(Dispatchers.IO) {
                run(CoroutineTask(this@MangaPageViewModel, event.mangaIds, null, 8), this)
            }
            else -> Log.w(TAG, "Unhandled reader event $event")
        }
    }

    private fun loadMetadata(request: LoadMetadataRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            val links = try {
                if (request.remote) remoteLinks(request.metadataId) else localLinks(request.metadataId)
            } catch (e: IOException) {
                Log.w(TAG, "No page links for manga ${request.metadataId}", e)
                null
            } catch (e: JSONException) {
                Log.w(TAG, "Bad page links for manga ${request.metadataId}", e)
                null
            }
            if (links != null) {
                parser.parse(links)
                _pageData.postValue(ClickAreasUpdatedEvent.INSTANCE)
            }
        }
    }

    /** A downloaded manga keeps its page links next to its pages, in metadata.json. */
    private fun localLinks(mangaId: String): JSONObject? {
        val file = File(PageRepository.mangaDir(pageRepository.context, mangaId), "metadata.json")
        return if (file.exists()) JSONObject(file.readText()) else null
    }

    /** get_manga_url with metadata=1 names the URL of the manga's page links. */
    private fun remoteLinks(mangaId: String): JSONObject? {
        val params = PrefsUtils.getRequestParams(pageRepository.context, true)
        params.add(RequestParam("manga_id", mangaId))
        params.add(RequestParam("metadata", "1"))
        val answer = ApiClient.request("POST", PageRepository.PAGE_URL_API, params, false) ?: return null
        if (answer.optInt("ok") != 1 || answer.isNull("metadata")) {
            return null
        }
        val connection = PrefsUtils.openConnection("GET", answer.getString("metadata"))
        try {
            return JSONObject(connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    /**
     * Posts a state to chapterData from any thread; CoroutineTask's job 9 and CoroutineTask2's job
     * 13 (which the reader starts) call it.
     */
    fun postChapterData(state: PageStateEvent) {
        _chapterData.postValue(state)
    }

    /** Posts values to a LiveData from any thread. */
    class EventPoster<T>(private val target: MutableLiveData<T>) {
        fun post(value: T) = target.postValue(value)
    }

    companion object {
        private const val TAG = "MangaPageViewModel"

        // The jobs never suspend, so running one straight away gives its result.
        @Suppress("UNCHECKED_CAST")
        private suspend fun run(task: CoroutineTask, scope: CoroutineScope): Any? =
            (task as suspend (Any?) -> Any?).invoke(scope)
    }
}
