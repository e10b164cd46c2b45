package unnamed

import androidx.lifecycle.Observer

// Library types and members under the names that compiled Kotlin files of this package use.

/** An observer of any value (androidx.lifecycle.Observer). */
typealias ValueObserver = Observer<Any?>

/** The live data that the series list's view model holds (androidx MutableLiveData). */
typealias q93<T> = androidx.lifecycle.MutableLiveData<T>

/** A view model's saved state (androidx SavedStateHandle). */
typealias rc4 = androidx.lifecycle.SavedStateHandle

/** A fragment's component context (android ContextWrapper). */
typealias tf5 = android.content.ContextWrapper

/** A fragment's Hilt component manager. */
typealias oh = dagger.hilt.android.internal.managers.FragmentComponentManager

/** The base of the app's activities, as BaseAppActivity extends it. */
typealias CompatActivity = BaseActivity

/** The signed-in Firebase user. */
typealias SignedInUser = com.google.firebase.auth.FirebaseUser

/** The low-memory flag's holder. */
typealias MemorySettings = MemoryFlags

/** The activity's listener kinds, as BaseAppActivity names them. */
typealias ActivityCallback = DispatchingAction

/** Edge-to-edge display for a screen, as the settings screen names it. */
typealias EdgeUtils = EdgeToEdgeHelper

/** A reference to a screen's update method, as the list fragments make one: the UiEventHandler of that kind. */
typealias MethodReference = UiEventHandler

/** The app's preference helpers, as the subscription view model names them. */
typealias PreferenceUtils = PrefsUtils

/** The app-wide dialogs and reply readers, as the page fetcher names them. */
typealias Dialogs = DialogHolder

/** The base of the app's view models (androidx ViewModel). */
typealias BaseHolder = androidx.lifecycle.ViewModel

/** A fragment's component context, as the list fragments hold it (android ContextWrapper). */
typealias HiltContextWrapper = android.content.ContextWrapper

/**
 * The same type as the other ContextWrapper aliases, so values pass between them freely.
 */
typealias FragmentContextWrapper = android.content.ContextWrapper

/**
 * Also plain ContextWrapper; no extra behaviour comes with this name.
 */
typealias AppContextProvider = android.content.ContextWrapper

/** The app's alert dialogs (AppCompat's AlertDialog). */
typealias AppDialog = androidx.appcompat.app.AlertDialog

/** The base of the latest-chapters screen, as it names it. */
typealias ActivityCompatBase = BaseActivity

/** An editor's input connection (android InputConnection). */
typealias EditorInputConnection = android.view.inputmethod.InputConnection

/** The HTTP statuses the log-in view model tells apart (java.net.HttpURLConnection's). */
object HttpStatus {
    /**
     * 200 and 500, as HttpURLConnection defines them. As const val they work as when-branch
     * constants.
     */
    const val OK = java.net.HttpURLConnection.HTTP_OK
    const val INTERNAL_SERVER_ERROR = java.net.HttpURLConnection.HTTP_INTERNAL_ERROR
}
