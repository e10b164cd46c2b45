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
