package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ixlator.android.vizmangalib.VizApp
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager

/**
 * The hand-written Hilt base of the app's activities: it owns the activity's component, fills
 * the activity's injected fields as soon as it has a context (before onCreate runs), and lets
 * `by viewModels()` create the view models the components know.
 */
abstract class BaseActivity : AppCompatActivity(), GeneratedComponentManager<Any> {

    @Volatile
    private var activityComponentManager: ActivityComponentManager? = null
    private val componentManagerLock = Any()
    private var injected = false
    private var savedStateHandleHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener { inject() }
        // Fragments that only carry @Inject fields get them from this activity's component.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Registered recursively, so child fragments are covered as well. Pre-attach comes
            // before the fragment's own onAttach, so its fields are filled before it can use them.
            override fun onFragmentPreAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
                (generatedComponent() as ActivityComponentImpl).injectFragment(fragment)
            }
        }, true)
    }

    fun activityComponentManager(): ActivityComponentManager {
        // Double-checked locking: the volatile field lets the fast path skip the lock, and the
        // second check under the lock stops two threads from creating two managers.
        if (activityComponentManager == null) {
            synchronized(componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = ActivityComponentManager(this)
                }
            }
        }
        // The field is set above and never cleared, so it is non-null here.
        return activityComponentManager!!
    }

    override fun generatedComponent(): Any = activityComponentManager().generatedComponent()

    // Runs once per instance; subclasses that build their component elsewhere still land here
    // through generatedComponent().
    private fun inject() {
        if (!injected) {
            injected = true
            (generatedComponent() as ActivityComponentImpl).injectActivity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The retained component's SavedStateHandle reads the creation extras of this instance.
        val holder = activityComponentManager().savedStateHandleHolder
        savedStateHandleHolder = holder
        // Only an invalid holder takes this instance's extras; a holder that is still valid keeps
        // its own.
        if (holder.isInvalid) {
            holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The holder is null when onCreate never reached its assignment, and then there is nothing
        // to clear.
        savedStateHandleHolder?.clear()
    }

    /**
     * Hilt's factory builds the view models its components know and falls back to the default
     * factory for the rest.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    /**
     * Asks the store again for the purchases the user owns, as the membership screens do on each
     * resume; a purchase that the backend verifies updates the stored membership, which is then
     * broadcast as subscription_info_updated.
     */
    fun refreshOnResume() {
        (applicationContext as VizApp).billingRepository.refreshPurchases(false)
    }

    /** The same refresh, under the name VMSubscriptionActivity calls it by. */
    fun refreshData() {
        refreshOnResume()
    }

    /**
     * A screen's bottom navigation, with the home screen's items: each opens what it opens on the
     * home screen (CallbackHolder kind 0), and the screen stays as it is. tab is the screen's own
     * tab, marked when the menu has it (5, the account tab, is not in the menu).
     */
    fun setupBottomNavigation(navigation: BottomNavigationView, tab: Int, activity: Activity) {
        // A tab at or past the menu size, such as 5, is left unmarked rather than making getItem
        // throw.
        if (tab < navigation.menu.size()) {
            navigation.menu.getItem(tab).isChecked = true
        }
        navigation.setOnItemSelectedListener {
            // The same activity is passed for both arguments.
            CallbackHolder(0, activity, activity).onItemSelected(it)
            // Returning false keeps the tapped item from being shown as selected, so this screen's
            // own tab stays marked.
            false
        }
    }
}
