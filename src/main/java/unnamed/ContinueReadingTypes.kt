package unnamed

/** The AndroidX classes that the continue-reading screen names by other names. */
typealias BaseCompatActivity = androidx.appcompat.app.AppCompatActivity

/**
 * This is the appcompat ActionMode, not android.view.ActionMode; the two are not interchangeable.
 */
typealias SupportActionMode = androidx.appcompat.view.ActionMode

typealias SupportActionModeCallback = androidx.appcompat.view.ActionMode.Callback

typealias InsetsCompat = androidx.core.view.ViewCompat

typealias SwipeDragTouchHelper = androidx.recyclerview.widget.ItemTouchHelper

typealias ViewModelStoreProvider = androidx.lifecycle.ViewModelProvider
