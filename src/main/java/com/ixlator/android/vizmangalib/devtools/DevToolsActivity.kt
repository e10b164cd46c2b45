/*
 * Provides a developer menu screen. onCreate inflates the layout, checks its three required
 * children, then adds one button per entry of devMenuItems to the button container, so the list
 * order is the button order. Each button's click goes through a DevMenuClickListener built from
 * its item. showFragment adds a given fragment into the container view and makes that view
 * visible. inject runs the base onCreate and prepares the saved state holder, whose extras
 * onDestroy clears.
 */
package com.ixlator.android.vizmangalib.devtools

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import com.viz.wsj.android.R
import unnamed.ActivityComponentHolder
import unnamed.ActivityDevToolsBinding
import unnamed.AppFragment
import unnamed.BaseActivity
import unnamed.ComponentManagerOwner
import unnamed.ContextAvailableCallback
import unnamed.ContextResources
import unnamed.DevMenuAction
import unnamed.DevMenuClickListener
import unnamed.DevMenuItem
import unnamed.FragmentTransactionRecord
import unnamed.HiltViewModelFactories
import unnamed.SavedStateHolder
import unnamed.SimpleDevAction
import unnamed.ViewLookup
import unnamed.ViewModelFactory

class DevToolsActivity : BaseActivity(), ComponentManagerOwner {
    @JvmField
    var savedStateHandleHolder: SavedStateHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentHolder? = null

    lateinit var binding: ActivityDevToolsBinding

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    init {
        addOnContextAvailableListener(ContextAvailableCallback(this, 6))
    }

    // Items for the menu. Add more here to make them appear in the menu
    @JvmField
    val devMenuItems: List<DevMenuItem> = listOf(
        DevMenuItem("Test Button", SimpleDevAction(1)),
        DevMenuItem("Clickable Ad Carousel", DevMenuAction(this, 12)),
        DevMenuItem("Not Clickable Ad Carousel", DevMenuAction(this, 13)),
        DevMenuItem("Series Volume View Tester", DevMenuAction(this, 14)),
        DevMenuItem("Component Playground", DevMenuAction(this, 0)),
        DevMenuItem("Home Scroller List", DevMenuAction(this, 1)),
        DevMenuItem("Latest Chapter List", DevMenuAction(this, 2)),
        DevMenuItem("VOOS Series Grid", DevMenuAction(this, 3)),
        DevMenuItem("Fragmented Tab Lists Demo", DevMenuAction(this, 4)),
        DevMenuItem("Feature Flag Management", DevMenuAction(this, 5)),
        DevMenuItem("Recommended Series Scroller", DevMenuAction(this, 6)),
        DevMenuItem("New Subscribe Handling", DevMenuAction(this, 7)),
        DevMenuItem("New Login Handling", DevMenuAction(this, 8)),
        DevMenuItem("Filter Bottom Sheet", DevMenuAction(this, 9)),
        DevMenuItem("Updated Settings", DevMenuAction(this, 10)),
        DevMenuItem("Dev Recyclerview", DevMenuAction(this, 11)),
    )

    /**
     * Same double-checked locking: null check without the lock, then again under
     * componentManagerLock, so only one holder is built.
     */
    fun componentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this)
                }
            }
        }
        return componentManager!!
    }

    /**
     * Each call builds and commits its own transaction; the container is then made visible so the
     * added fragment can be seen.
     */
    fun showFragment(fragment: AppFragment) {
        val transaction = FragmentTransactionRecord(supportFragmentManager)
        // op 1 adds the fragment to the container
        transaction.doAddOp(R.id.fl_dev_fragment_container, fragment, null, 1)
        transaction.commitInternal(false)
        findViewById<View>(R.id.fl_dev_fragment_container).visibility = View.VISIBLE
    }

    // Runs the base onCreate, then prepares the saved state holder when the application provides components.
    fun inject(savedInstanceState: Bundle?) {
        // The base onCreate runs here, so onCreate calls inject first and never calls
        // super.onCreate itself.
        super.onCreate(savedInstanceState)
        if (application is ComponentManagerOwner) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                holder.extras = getDefaultViewModelCreationExtras()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory =
        HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before inflating, since it performs the base onCreate.
        inject(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_dev_tools, null, false)
        val root = view as ConstraintLayout
        // id reported when a required child view is missing
        var missingId = R.id.fl_dev_fragment_container
        if (ViewLookup.findChildViewById<FragmentContainerView>(view, R.id.fl_dev_fragment_container) != null) {
            // missingId tracks the next child being checked: if the background image is absent the
            // error names iv_background, and if only the button container is absent it names
            // ll_button_container.
            missingId = R.id.iv_background
            val background = ViewLookup.findChildViewById<ImageView>(view, R.id.iv_background)
            if (background != null) {
                missingId = R.id.ll_button_container
                val buttonContainer = ViewLookup.findChildViewById<LinearLayout>(view, R.id.ll_button_container)
                if (buttonContainer != null) {
                    binding = ActivityDevToolsBinding(root, background, buttonContainer)
                    // The root is set as content before the buttons are added, which works because
                    // the binding holds the same container view.
                    setContentView(root)

                    // Build buttons from the list above
                    for (item in devMenuItems) {
                        // Every button gets its own params: full width, height fitted to its text,
                        // with 10-pixel margins on each side.
                        val buttonParams =
                            LinearLayout
                                .LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    setMargins(10, 10, 10, 10)
                                }
                        Button(this).apply {
                            text = item.title
                            setOnClickListener(DevMenuClickListener(item, 1))
                            // Text size is in scale-independent pixels, so it follows the user's
                            // font size setting.
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                            layoutParams = buttonParams
                        }.run { binding.llButtonContainer.addView(this) }
                    }

                    binding.ivBackground.setImageDrawable(
                        ContextResources.getDrawable(this, R.drawable.wsj_home_background)
                    )

                    // Setup action bar
                    supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    // Both calls are skipped when the theme gives no action bar.
                    supportActionBar?.show()
                    return
                }
            }
        }
        // Reached only when a required child is missing; missingId names the first absent one.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the extras set in inject once the activity is destroyed.
        savedStateHandleHolder?.extras = null
    }

    /**
     * The up arrow behaves like the back button by going through the back dispatcher, and
     * returning true marks it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    companion object {
        const val DEFAULT_ZERO = 0
    }
}
