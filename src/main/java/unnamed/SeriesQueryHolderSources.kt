package unnamed

import android.net.Uri
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.ActionMode
import androidx.appcompat.view.menu.MenuBuilder
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// The roles a SeriesQueryHolder takes, one interface per role; which one an instance plays is
// fixed by its kind.

/** The nodes next to a node in a graph walk (here: the supertypes of a class). */
interface ReportSink {
    fun asIterable(o: Any?): Iterable<Any?>
}

/** Bounds of a list's children, for checking which of them are visible. */
interface RowSource {
    fun getStartInset(view: View): Int
    fun getEndInset(view: View): Int
    fun getItemCount(): Int
    fun getFreeSpace(): Int
    fun getChildViewAt(i: Int): View
}

/** Menu callback of a bottom navigation menu. */
interface DataAttacher {
    fun onViewAttached(i: MenuBuilder)
    fun onBottomItemSelected(i: MenuBuilder, item: MenuItem): Boolean
}

/** A call made with its argument and the task that gets its outcome. */
interface ItemSink {
    fun accept(o: Any?, o1: Any?)
}

/** Accessibility page commands of a pager. */
interface RecyclerListener {
    fun goToPreviousPage(view: View): Boolean
}

/** Tracks taps on series tiles. */
interface Tracker {
    fun trackSeriesClick(series: SeriesListItem, i: Int)
}

/** The action mode of managing downloads. */
interface ChangeSink {
    fun onActionItemClicked(p: ActionMode, item: MenuItem): Boolean
    fun onCreateActionMode(p: ActionMode, menu: Menu): Boolean
    fun onPrepareActionMode(p: ActionMode, menu: Menu): Boolean
    fun showSeriesFragment(p: ActionMode)
}

/** Makes image model loaders for a Glide registry. */
interface ContentLoaderSource {
    /**
     * Glide's factory lets the new loader build the other registered loaders it delegates to.
     */
    fun createLoader(sk: MultiModelLoaderFactory): ModelLoader<*, *>
}

/** A flow of values that can be collected. */
interface Binder2 {
    suspend fun loadSuspending(fo: FlowCollector<Any?>): Any?
    fun getData(): Flow<Any?>
}

/** Search bar callbacks. */
interface SectionSource {
    fun onSearchTextChanged(s: String): Boolean
    fun onSearchSubmitted(query: String): Boolean
}

/** A readable and writable value. */
interface Sink2 {
    fun getValue(): Any?
    fun setValue(o: Any?)
}

/** A value that readers and writers on different threads share. */
class ValueSlot(@Volatile var value: Any?)

/** Hands every collected value on to another collector. */
class SendOverFlow(val target: FlowCollector<Any?>, val continuation: kotlin.coroutines.Continuation<*>?, val kind: Int) : FlowCollector<Any?> {
    /**
     * Suspends until target has taken the value, so a slow target holds back the source.
     */
    override suspend fun emit(value: Any?) {
        target.emit(value)
    }
}

/** A listener in a chain, told after its parent. */
class ListenerX(val parent: ListenerX?, val kind: Int)

/** A toggle and whom to tell when it changes. */
class ControlPanel(val target: Any?, val callback: Callback) {
    /**
     * A fun interface, so a Kotlin lambda can stand for the callback.
     */
    fun interface Callback {
        /**
         * enabled is the toggle's new state.
         */
        fun onToggle(target: Any?, enabled: Boolean)
    }
}

/** The pager whose pages accessibility commands move. */
class PageAccessibilityHelper(val pager: androidx.viewpager2.widget.ViewPager2)

/** A bound service binder and the interface it speaks. */
class ServiceClient(val service: android.os.IBinder, val descriptor: String)
