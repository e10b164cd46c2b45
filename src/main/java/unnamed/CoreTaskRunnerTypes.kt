package unnamed

import android.app.Activity
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

// The small types CoreTaskRunner's jobs take as their payload; each one only carries what the job
// uses.

/** Holds an action that waits to run; job 5 drops it. */
interface PendingActionHolder {
    /**
     * null means no action is waiting.
     */
    var pendingAction: Any?
}

/** Finds a stored entry by id. */
interface Lookup {
    fun find(id: String): Any?
}

/** Holds a lookup table; job 7 looks up the membership series ("122") in it. */
interface LookupHolder {
    val table: Lookup
}

/** Something shown in an activity whose screen size job 10 reads. */
interface ScreenSizeHolder {
    val activity: Activity
}

/** The sizing of the store's series rows: the fraction of the screen one column takes. */
interface StoreScrollerSizing {
    val activity: Activity
    /**
     * For example, 0.25 means four columns fill the screen.
     */
    var columnFraction: Double
}

/** A page whose content view job 19 or 21 gives back. */
interface ContentPage {
    fun content(): Any?
}

/** A list page whose content view job 21 gives back. */
interface ContentListPage {
    fun content(): Any?
}

/** Creates the view holders of the recommendations list. */
interface RecommendationsBinder {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}

/** Creates the view holders of the volumes list. */
interface MangaVolumesBinder {
    fun createViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
}

/** Creates view holders through a function; kind tells the lists apart. */
open class ViewHolderAdapter(
    private val create: (ViewGroup, Int) -> RecyclerView.ViewHolder,
    val kind: Int
) {
    /**
     * viewType is passed on unchanged; kind is not given to create.
     */
    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = create(parent, viewType)
}

/** A ViewHolderAdapter that also keeps the object whose list it serves. */
class OwnedViewHolderAdapter(
    val owner: Any,
    create: (ViewGroup, Int) -> RecyclerView.ViewHolder,
    kind: Int
) : ViewHolderAdapter(create, kind)

/** Follows the lifecycle of a screen and stops following it once the screen is destroyed. */
class ScreenObserver(val screen: Any, val kind: Int) : LifecycleEventObserver {
    /**
     * null until the first event arrives. It stays at ON_DESTROY once the observer is removed.
     */
    var lastEvent: Lifecycle.Event? = null
        private set

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lastEvent = event
        // Removing itself on ON_DESTROY keeps the lifecycle from holding this observer, and with
        // it the screen, after the screen is gone.
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.lifecycle.removeObserver(this)
        }
    }
}
