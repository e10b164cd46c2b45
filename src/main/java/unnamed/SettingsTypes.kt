package unnamed

import com.ixlator.android.vizmangalib.settings.viewmodel.SettingsListViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A settings row: a section header or an item. */
enum class SettingType { HEADER, ITEM }

/** What a settings item opens. */
enum class SettingKey { ACCOUNT, SJ, CONTINUE_READING, THEME, REVIEW, DOWNLOADS, FEEDBACK, ABOUT, RATINGS, COPYRIGHTS, PRIVACY }

typealias SettingsItemType = SettingType

typealias SettingsItemId = SettingKey

/** A settings row (SettingItem), with the defaults of a header: no key, no title, no value. */
fun SettingsItem(
    type: SettingType,
    position: Int,
    id: SettingKey? = null,
    title: String = "",
    value: String? = null
): SettingItem = SettingItem(type, position, id, title, value)

/**
 * What the settings list shows: its rows, and the item that was chosen and is to be opened once
 * (handled is set by the screen that opens it).
 */
class SettingsListState(val items: List<SettingItem>, val open: SettingKey? = null) {
    // Set once the screen has opened the item, so a redelivered state does not open it again.
    var handled = false
}

/** A settings row was chosen. */
class SettingsListEvent(val item: SettingItem)

/** Runs a chosen row: the list's state names the item to open. */
class SettingsItemClickTask(
    val viewModel: SettingsListViewModel,
    val event: SettingsListEvent,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The current value must be a SettingsListState; a null value fails the cast.
        val state = viewModel.uiState.value as SettingsListState
        // A new state keeps the rows and names the chosen item, with handled false, so observers
        // open it once.
        viewModel.uiState.value = SettingsListState(state.items, event.item.key)
    }
}
