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
import org.json.JSONObject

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

    /**
     * The mutable sources stay private, and readers get them only as LiveData.
     */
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
        /**
         * Only dispatch changes these three values.
         */
        private set

    /** The analytics attributes of the manga being read, or null. */
    var eventAttributes: Bundle? = null
        private set

    /** The page the reader is on, as last reported. */
    var lastPageEvent: PageChangedEvent? = null
        private set

    /**
     * dispatch changes the fields on the calling thread. The loads run on IO inside
     * viewModelScope, which cancels them when the view model is cleared.
     */
    fun dispatch(event: Any) {
        when (event) {
            is SetOrientation -> orientation = event.orientation
            is SetEventAttributes -> eventAttributes = event.attributes
            is PageChangedEvent -> lastPageEvent = event
            is LoadMetadataRequest -> loadMetadata(event)
            // The manga that page links point at are fetched when they are not stored yet.
            is LoadReferencedManga -> viewModelScope.launch(Dispatchers.IO) {
                // Runs CoroutineTask job 8 for the ids of manga the links refer to.
                run(CoroutineTask(this@MangaPageViewModel, event.mangaIds, null, 8), this)
            }
            else -> Log.w(TAG, "Unhandled reader event $event")
        }
    }

    /**
     * The page links: PurchaseSyncCoroutine variant 1 reads them from get_manga_url's metadata URL
     * or from the downloaded manga's metadata.json (null when there are none); PageLinksParser
     * parses them and FusedSuspendTask kind 4 tells the reader.
     */
    private fun loadMetadata(request: LoadMetadataRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // A result of another type than JSONObject throws ClassCastException here. With null,
            // nothing is posted and pageData keeps its last value.
            val links = run(PurchaseSyncCoroutine(request.remote, parser, request.metadataId, null), this) as JSONObject?
            if (links != null) {
                // Parsing comes first, so PageLinksParser.pages is filled before kind 4 tells the
                // reader.
                parser.parse(links)
                run(FusedSuspendTask(this@MangaPageViewModel, null, 4), this)
            }
        }
    }

    /**
     * Posts a state to chapterData from any thread; CoroutineTask's job 9 and CoroutineTask2's job
     * 13 (which the reader starts) call it.
     */
    fun postChapterData(state: PageStateEvent) {
        // postValue keeps only the last of several posts made before the main thread runs.
        _chapterData.postValue(state)
    }

    /** Posts values to a LiveData from any thread. */
    class EventPoster<T>(private val target: MutableLiveData<T>) {
        /**
         * Same as postChapterData: rapid posts collapse into the last one.
         */
        fun post(value: T) = target.postValue(value)
    }

    /**
     * run casts task to a one-argument suspend function and passes the scope as that argument. Any
     * other task type throws ClassCastException.
     */
    companion object {
        private const val TAG = "MangaPageViewModel"

        // The jobs never suspend, so running one straight away gives its result.
        @Suppress("UNCHECKED_CAST")
        private suspend fun run(task: Any, scope: CoroutineScope): Any? =
            (task as suspend (Any?) -> Any?).invoke(scope)
    }
}
