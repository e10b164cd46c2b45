/*
 * Shows the user's continue-reading series in a grid and lets them select and delete entries
 * through an action mode. onCreate first runs inject, which performs the base onCreate and readies
 * the saved state holder. It then builds the view binding, window insets, toolbar, view model
 * observers, adapter and swipe/drag touch helper. Edit mode is held in isEditMode and copied by
 * setEditMode into the adapter and the touch helper callback, so those three must stay in step.
 * The delete action sends the adapter's marked series to the view model's repository in batches,
 * then clears the selection and leaves edit mode.
 */
package com.ixlator.android.vizmangalib.continuereading.view.activity

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import unnamed.BaseCompatActivity
import unnamed.SupportActionModeCallback
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.InsetsCompat
import unnamed.InsetsControllerApi26
import unnamed.InsetsControllerApi30
import unnamed.InsetsControllerApi35
import unnamed.LegacyInsetsController
import unnamed.SoftKeyboardController
import unnamed.SwipeDragTouchHelper
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import unnamed.ViewModelStoreProvider
import unnamed.ViewModelFactory
import com.viz.wsj.android.R
import unnamed.HiltViewModelFactories
import unnamed.ActivityComponentHolder
import unnamed.SavedStateHolder
import unnamed.ComponentManagerOwner
import unnamed.ContextAvailableCallback
import unnamed.ContinueReadingAdapter
import unnamed.ContinueReadingObserver
import unnamed.ContinueReadingViewBinding
import unnamed.ContinueReadingViewModel
import unnamed.EdgeToEdgeHelper
import unnamed.GridItemTouchHelperCallback
import unnamed.InsetsListener
import unnamed.PermissionHelper
import unnamed.SeriesClickHandler
import unnamed.ThemeUtils
import unnamed.ViewLookup
import unnamed.SupportActionMode

class ContinueReadingActivity : BaseCompatActivity(), SupportActionModeCallback, ComponentManagerOwner {
    @JvmField
    var savedStateHandleHolder: SavedStateHolder? = null

    @Volatile
    @JvmField
    var componentManager: ActivityComponentHolder? = null

    @JvmField
    val componentManagerLock = Any()

    @JvmField
    var injected = false

    @JvmField
    var permissionHelper: PermissionHelper? = null

    lateinit var binding: ContinueReadingViewBinding
    lateinit var mContinueAdapter: ContinueReadingAdapter
    lateinit var gridItemTouchHelperCallback: GridItemTouchHelperCallback
    lateinit var mContinueReadingViewModel: ContinueReadingViewModel

    @JvmField
    var isEditMode = false

    @JvmField
    var actionMode: SupportActionMode? = null

    init {
        // Registered in the constructor so the listener is in place before onCreate runs.
        addOnContextAvailableListener(ContextAvailableCallback(this, 4))
    }

    /**
     * Double-checked locking: the volatile field is read without the lock, and only when it is
     * null is it checked again under componentManagerLock, so at most one holder is created even
     * if several threads call this at once.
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

    // Runs the base onCreate, then prepares the saved state holder when the application provides components.
    fun inject(savedInstanceState: Bundle?) {
        // The base onCreate runs here, so onCreate must call inject exactly once and must not call
        // super.onCreate itself.
        super.onCreate(savedInstanceState)
        if (application is ComponentManagerOwner) {
            val holder = componentManager().getSavedStateHandleHolder()
            savedStateHandleHolder = holder
            if (holder.isInvalid()) {
                // Extras are filled only when the holder reports itself invalid, and onDestroy
                // sets them back to null.
                holder.extras = getDefaultViewModelCreationExtras()
            }
        }
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override fun getDefaultViewModelProviderFactory(): ViewModelFactory =
        HiltViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory())

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come first, since the base onCreate has to run before any view or view model work
        // below.
        inject(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.continue_reading_view, null, false)
        val root = view as ConstraintLayout
        // id reported when a required child view is missing
        var missingId = R.id.rv_continue_reading
        val recyclerView = ViewLookup.findChildViewById<RecyclerView>(view, R.id.rv_continue_reading)
        if (recyclerView != null) {
            // From here a missing toolbar is reported instead; for example, a layout with the
            // recycler view but no toolbar throws an error naming toolbar_continue.
            missingId = R.id.toolbar_continue
            val toolbar = ViewLookup.findChildViewById<MaterialToolbar>(view, R.id.toolbar_continue)
            if (toolbar != null) {
                binding = ContinueReadingViewBinding(root, recyclerView, toolbar)

                EdgeToEdgeHelper.enable(this)
                val keyboardController = SoftKeyboardController(window.decorView)
                val sdkInt = Build.VERSION.SDK_INT
                // Picks the newest controller the device supports: SDK 33 gets
                // InsetsControllerApi30, SDK 28 gets InsetsControllerApi26, and anything below 26
                // gets the legacy one.
                val insetsController =
                    when {
                        sdkInt >= 35 -> InsetsControllerApi35(window, keyboardController)
                        sdkInt >= 30 -> InsetsControllerApi30(window, keyboardController)
                        sdkInt >= 26 -> InsetsControllerApi26(window, keyboardController)
                        else -> LegacyInsetsController(window, keyboardController)
                    }
                // light status bar appearance unless the dark theme is on
                insetsController.setAppearanceLightStatusBars(!ThemeUtils.isDarkMode(this))
                setContentView(binding.root)

                setSupportActionBar(binding.toolbarContinue)
                if (supportActionBar != null) {
                    // Show the back arrow in the action bar
                    supportActionBar!!.setDisplayHomeAsUpEnabled(true)
                }

                InsetsCompat.setOnApplyWindowInsetsListener(
                    binding.toolbarContinue,
                    InsetsListener(19),
                )

                // obtain the view model from this activity's store
                val provider =
                    ViewModelStoreProvider(
                        getViewModelStore(),
                        getDefaultViewModelProviderFactory(),
                        getDefaultViewModelCreationExtras(),
                    )
                val modelClass = ContinueReadingViewModel::class
                // The key is the fixed default-key prefix plus the qualified class name, so this
                // store hands back the same view model instance each time the key is asked for.
                // Local or anonymous classes have no qualified name and are rejected.
                val qualifiedName =
                    modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                mContinueReadingViewModel =
                    provider.get(
                        "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName,
                        ContinueReadingViewModel::class.java,
                    )

                // Both observers are bound to this activity's lifecycle, so they stop receiving
                // updates once it is destroyed.
                mContinueReadingViewModel.continueReadingSeries.observe(this, ContinueReadingObserver(this, 0))

                mContinueReadingViewModel.selectedSeries.observe(this, ContinueReadingObserver(this, 1))

                // separate adapter for Continue Reading
                mContinueAdapter = ContinueReadingAdapter(mContinueReadingViewModel, SeriesClickHandler(this))

                // Link adapter to the main RV
                binding.rvContinueReading.adapter = mContinueAdapter
                binding.rvContinueReading.layoutManager = GridLayoutManager(
                    this,
                    resources.getInteger(R.integer.seriesGridCellsAcross)
                )

                // Starts with the current isEditMode, which is false on a fresh create;
                // setEditMode keeps it updated afterwards.
                gridItemTouchHelperCallback = GridItemTouchHelperCallback(mContinueAdapter).apply {
                    isActionModeEnabled = isEditMode
                }

                val touchHelper = SwipeDragTouchHelper(gridItemTouchHelperCallback)
                touchHelper.attachToRecyclerView(binding.rvContinueReading)
                return
            }
        }
        // Reached only when one of the required children was not found; missingId names the first
        // one missing.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * Starts the action mode on first use, with this activity as its callback, then updates it.
     * With 3 selected, the first item of the action mode menu is shown and the title carries "3"
     * through edit_num_selected. With 0 selected, that item is hidden and the plain edit_mode
     * title is used.
     */
    fun updateSelectionTitle(selectedCount: Int) {
        if (actionMode == null) {
            actionMode = getDelegate().startSupportActionMode(this@ContinueReadingActivity)
        }

        if (selectedCount > DEFAULT_ZERO) {
            with(actionMode!!) {
                menu.getItem(DEFAULT_ZERO).isVisible = true
                setTitle(getString(R.string.edit_num_selected, selectedCount.toString()))
            }
        } else {
            with(actionMode!!) {
                menu.getItem(DEFAULT_ZERO).isVisible = false
                setTitle(getString(R.string.edit_mode))
            }
        }
    }

    override fun onActionItemClicked(
        mode: SupportActionMode,
        item: MenuItem,
    ): Boolean {
        // Only the delete item does anything, yet every click is reported as consumed.
        when (item.itemId) {
            R.id.continue_reading_delete -> {
                val viewModel = mContinueReadingViewModel
                val toBeDeletedSeriesSet = mContinueAdapter.toBeDeletedSeriesSet
                // delete the selected series in batches of 499
                for (batch in toBeDeletedSeriesSet.toList().chunked(499)) {
                    viewModel.repository.deleteSeries(viewModel.scope, batch)
                }
                // The selection is replaced by a new empty set before leaving edit mode, which in
                // turn clears the adapter's marked set.
                viewModel.selectedSeries.setValue(LinkedHashSet())
                setEditMode(false)
                mode.finish()
            }
        }
        return true // indicate that this event has been consumed
    }

    override fun onPrepareActionMode(
        mode: SupportActionMode,
        menu: Menu,
    ): Boolean = true

    override fun onCreateActionMode(
        mode: SupportActionMode,
        menu: Menu,
    ): Boolean {
        // Inflate the menu resource providing context menu items
        val menuInflater: MenuInflater = mode.getMenuInflater()
        menuInflater.inflate(R.menu.cont_reading_delete_actionmode_menu, menu)
        return true
    }

    /**
     * Leaves edit mode when the action mode ends.
     */
    override fun onDestroyActionMode(mode: SupportActionMode?) {
        // Clearing actionMode lets the next updateSelectionTitle start a fresh action mode; mode
        // must not be null here.
        setEditMode(false)
        mode!!.finish()
        actionMode = null
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // inflate the menu; add items to the action bar
        menuInflater.inflate(R.menu.contreading_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras stored by inject so they are not held after the activity is gone.
        savedStateHandleHolder?.extras = null
    }

    /**
     * Support the options menu selections.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.continue_reading_edit) {
            // Only switches the mode; the action mode bar is started by updateSelectionTitle.
            setEditMode(true)
            true
        } else {
            super.onOptionsItemSelected(item)
        }

    /**
     * Does nothing when the mode is unchanged. Entering clears the view model's selection, and
     * leaving clears the adapter's marked set. Either way the touch callback gets the new mode,
     * and the whole grid is rebound so every cell redraws for it.
     */
    fun setEditMode(editMode: Boolean) {
        if (editMode != isEditMode) {
            isEditMode = editMode
            mContinueAdapter.isEditMode = editMode
            if (editMode) {
                mContinueReadingViewModel.selectedSeries
                    .setValue(LinkedHashSet())
            } else {
                mContinueAdapter.toBeDeletedSeriesSet.clear()
            }
            gridItemTouchHelperCallback.isActionModeEnabled = isEditMode
            mContinueAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Used both as the selection count threshold and as the index of the action mode's first
         * menu item.
         */
        const val DEFAULT_ZERO = 0
    }
}
