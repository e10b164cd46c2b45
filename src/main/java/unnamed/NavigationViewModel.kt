package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.viz.wsj.android.R

/**
 * Bottom navigation of the library screen: turns a destination or a tapped menu item into the
 * state whose arguments open the series list. The state survives configuration changes.
 */
class NavigationViewModel : ViewModel() {
    private val _state = MutableLiveData<NavigationViewState>()
    val state: LiveData<NavigationViewState> = _state

    fun send(context: NavigationContext) {
        val listContext = when (context) {
            is NavigationContext.SeriesListContext -> context.context
            // Both BrowseContext and a SeriesListContext wrapping BROWSE end on the browse item.
            NavigationContext.BrowseContext -> SeriesListContext.BROWSE
        }
        val itemId = when (listContext) {
            SeriesListContext.HOME -> R.id.nav_home
            SeriesListContext.BROWSE -> R.id.nav_browse
            SeriesListContext.FAVORITES -> R.id.nav_favorites
            SeriesListContext.PURCHASES -> R.id.nav_purchases
            // This when has no else branch, so a new SeriesListContext value fails to compile
            // until it is given an item.
            SeriesListContext.DOWNLOADS -> R.id.nav_downloads
        }
        // Assigning value needs the main thread, as LiveData's setValue does.
        _state.value = NavigationViewState(context, itemId, bundleOf("SERIES_LIST_EXTRA_CONTEXT" to listContext.extraContext))
    }

    /** A tapped bottom navigation item; the item already shown, or an unknown one, changes nothing. */
    fun selectItem(itemId: Int) {
        // Before the first send the state is null, so the first tap always goes through.
        if (_state.value?.selectedItemId == itemId) {
            return
        }
        val listContext = when (itemId) {
            R.id.nav_home -> SeriesListContext.HOME
            R.id.nav_browse -> SeriesListContext.BROWSE
            R.id.nav_favorites -> SeriesListContext.FAVORITES
            R.id.nav_purchases -> SeriesListContext.PURCHASES
            R.id.nav_downloads -> SeriesListContext.DOWNLOADS
            else -> return
        }
        // A tap is always stored as a SeriesListContext, even for browse, never as BrowseContext.
        send(NavigationContext.SeriesListContext(listContext))
    }
}
