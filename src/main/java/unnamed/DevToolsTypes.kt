package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.ixlator.android.vizmangalib.devtools.DevToolsActivity
import com.ixlator.android.vizmangalib.serieslist.view.activity.LatestChaptersActivity
import com.ixlator.android.vizmangalib.settings.view.activity.SettingsActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** What owns a Hilt component, under the name the dev tools use. */
typealias ComponentManagerOwner = ComponentProvider

/** Hilt's view-model factories, under the name the dev tools use. */
typealias HiltViewModelFactories = DefaultViewModelFactories

typealias ViewModelFactory = ViewModelProvider.Factory

/** A fragment that the dev tools show. */
typealias AppFragment = Fragment

/** Resources read through a context (the compat lookups). */
typealias ContextResources = ContextCompat

/** An activity's Hilt component manager, handing out its saved-state holder as SavedStateHolder. */
class ActivityComponentHolder(activity: Activity) {
    /**
     * One manager per holder, bound to the activity given here.
     */
    private val manager = ActivityComponentManager(activity)

    /**
     * Each call makes a new wrapper whose extras reads null until set on that wrapper; only the
     * wrapped holder keeps what was set.
     */
    fun getSavedStateHandleHolder(): SavedStateHolder = SavedStateHolder(manager.savedStateHandleHolder)

    /** The same holder, under the name the reader asks for it. */
    fun getSavedStateHolder(): SavedStateHolder = getSavedStateHandleHolder()

    /**
     * Returned as Any; callers cast it to the component they need.
     */
    fun generatedComponent(): Any = manager.generatedComponent()
}

/** The retained SavedStateHandle holder: extras hands it the creation extras, null clears them. */
class SavedStateHolder(private val holder: SavedStateHandleHolder) {
    /**
     * Reports the wrapped holder's state directly.
     */
    fun isInvalid(): Boolean = holder.isInvalid

    /**
     * The field only remembers the last value set on this wrapper.
     */
    var extras: CreationExtras? = null
        set(value) {
            field = value
            // Null clears the holder rather than being passed on, so both setting and clearing go
            // through this one property.
            if (value == null) holder.clear() else holder.setExtras(value)
        }
}

/** A fragment transaction, as the dev tools build one: op 1 adds a fragment to a container. */
class FragmentTransactionRecord(manager: FragmentManager) {
    private val transaction = manager.beginTransaction()

    /**
     * Any op code other than 1 is ignored, and nothing is added.
     */
    fun doAddOp(containerViewId: Int, fragment: Fragment, tag: String?, opcmd: Int) {
        // 1 is the add operation, the only one callers ask for.
        if (opcmd == 1) {
            transaction.add(containerViewId, fragment, tag)
        }
    }

    /**
     * commit throws once the host's state is saved; commitAllowingStateLoss goes ahead but the
     * change can be lost on restore. Either returns the commit id.
     */
    fun commitInternal(allowStateLoss: Boolean): Int =
        if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/** Views of activity_dev_tools. */
class ActivityDevToolsBinding(
    val root: ConstraintLayout,
    val ivBackground: ImageView,
    val llButtonContainer: LinearLayout
)

/** An item of the dev tools menu: its button's title and what it does (DevToolsItem's action). */
class DevMenuItem(val title: String, action: () -> Unit) : DevToolsItem(Runnable(action))

/** The menu's button click under the name DevToolsActivity uses: ClickHandler2 (kind 1 runs the item). */
class DevMenuClickListener(item: DevMenuItem, kind: Int) : View.OnClickListener by ClickHandler2(item, kind)

/** A dev menu action that needs no screen: kind 1, the test button, logs that it ran. */
class SimpleDevAction(private val kind: Int) : () -> Unit {
    /**
     * Only logs; the kind in the message tells the test buttons apart.
     */
    override fun invoke() {
        Log.d("DevTools", "Test button $kind clicked")
    }
}

/**
 * What a dev menu item opens, by kind: 1 the home scroller list, 2 the latest chapters, 5 the
 * feature flags, 10 the updated settings, 11 the dev recycler view. The screens of the other kinds
 * (component playground, series grid and tab list demos, recommended scroller, the new subscribe
 * and login handling, the filter bottom sheet, the ad carousels, the volume view tester) are in no
 * built file of this version, so those items do nothing.
 */
class DevMenuAction(private val activity: DevToolsActivity, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Each run builds a new fragment, so nothing carries over between openings.
        when (kind) {
            1 -> activity.showFragment(HomeScrollerFragment())
            2 -> activity.startActivity(Intent(activity, LatestChaptersActivity::class.java))
            5 -> activity.showFragment(FeatureFlagFragment())
            10 -> activity.startActivity(Intent(activity, SettingsActivity::class.java))
            11 -> activity.showFragment(DevRecyclerViewFragment())
        }
    }
}
