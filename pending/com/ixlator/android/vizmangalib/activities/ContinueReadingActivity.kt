/*
 * Shows the reader's continue-reading series in a grid and handles an edit mode for selecting and
 * deleting entries. A view model feeds the list into the adapter's set and reports the current
 * selection. Each selection report updates a contextual action mode, which it starts if none is
 * open. Edit mode is switched only through setEditMode, which keeps the adapter, the drag-touch
 * callback and the selection state in step.
 */
package com.ixlator.android.vizmangalib.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.viz.wsj.android.R
import unnamed.ActivityViewModelProvider
import unnamed.BaseActivity
import unnamed.ContinueAdapterListener
import unnamed.ContinueReadingAdapter
import unnamed.ContinueReadingBinding
import unnamed.ContinueReadingViewModel
import unnamed.GridItemTouchHelperCallback
import unnamed.SupportActionMode

class ContinueReadingActivity : BaseActivity(), SupportActionMode.Callback {

  /**
   * Nullable and never assigned here, so all views are looked up with findViewById instead.
   */
  private var binding: ContinueReadingBinding? = null
  private lateinit var mContinueAdapter: ContinueReadingAdapter
  private lateinit var gridItemTouchHelperCallback: GridItemTouchHelperCallback<ContinueReadingAdapter.ContinueReadingHolder>
  var actionMode: SupportActionMode? = null
  private lateinit var mContinueReadingViewModel: ContinueReadingViewModel
  private var editMode = false

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.continue_reading_view)

    val toolbar = findViewById<MaterialToolbar>(R.id.toolbar_continue)
    setSupportActionBar(toolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(true)

    mContinueReadingViewModel = ActivityViewModelProvider(this).get(ContinueReadingViewModel::class.java)
    // Refills the adapter's set from the list's createdDate items on each update; a null
    // createdDate leaves the set emptied, and the whole grid is redrawn afterwards.
    mContinueReadingViewModel.continueReadingList.observe(this,  { selectedSeries ->
      val selectedSeriesInDatabase = selectedSeries.createdDate

      mContinueAdapter.continueReadingSet.apply {
        compare { o2, o1 -> o2.savedAt.compareTo(o1.savedAt)}
        removeAll(mContinueAdapter.continueReadingSet)
        selectedSeriesInDatabase?.forEach { str ->
          add(str)
        }
        mContinueAdapter.notifyDataSetChanged()
      }

    })

    // setEditMode(true) posts an empty set here, so entering edit mode is also what opens the
    // action mode, with its delete item hidden until something is selected.
    mContinueReadingViewModel.selectedSeries.observe(this, { selectedSeries ->
      updateActionModeTitle(selectedSeries.size)
    })

    val allowOnlyOneExpanded = ContinueReadingAdapter.seriesHeaderItem
    mContinueAdapter = ContinueReadingAdapter(mContinueReadingViewModel, ContinueAdapterListener(this))

    findViewById<RecyclerView>(R.id.rv_continue_reading).adapter = mContinueAdapter
    // The number of columns comes from a resource.
    findViewById<RecyclerView>(R.id.rv_continue_reading).layoutManager =
      GridLayoutManager(this, resources.getInteger(R.integer.seriesGridCellsAcross))

    gridItemTouchHelperCallback = GridItemTouchHelperCallback(mContinueAdapter)
    // Starts out matching editMode, which is false at this point; setEditMode updates it later.
    gridItemTouchHelperCallback.isEditMode = editMode
    ItemTouchHelper(gridItemTouchHelperCallback).attachToRecyclerView(findViewById(R.id.rv_continue_reading))
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    return when (item.itemId) {
      R.id.continue_reading_edit -> {
        setEditMode(true)
        true
      }
      else -> {
        super.onOptionsItemSelected(item)
      }
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.contreading_menu, menu)
    return true
  }

  override fun onCreateActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
    return true
  }

  override fun onPrepareActionMode(mode: SupportActionMode, menu: MenuBuilder): Boolean {
    // The delete menu is inflated here, so its first item is the one updateActionModeTitle shows
    // and hides by DEFAULT_POSITION.
    mode.menuInflater?.inflate(R.menu.cont_reading_delete_actionmode_menu, menu)
    return true
  }

  override fun onActionItemClicked(mode: SupportActionMode, item: MenuItem): Boolean {

    when (item.itemId) {
      R.id.continue_reading_delete  -> {

        val selectedToDelete = mContinueAdapter.selectedSeriesSet
        // The delete happens before setEditMode(false), which clears this same adapter set.
        mContinueReadingViewModel.deleteSeries(selectedToDelete)

        setEditMode(false)
        mode.finish()

      }
    }
    return true
  }

  override fun onDestroyActionMode(mode: SupportActionMode?) {
    setEditMode(false)
    mode!!.finish()
    // Clearing the field makes the next selection update start a fresh action mode.
    actionMode = null
  }

  fun setEditMode(value: Boolean) {
    // Repeated calls with the current value do nothing, so nothing is cleared or redrawn twice.
    if (value != editMode) {
      editMode = value
      mContinueAdapter.isEditMode = editMode
      if (editMode) {
         mContinueReadingViewModel.selectedSeries.value = mutableSetOf()
      } else{
        // Leaving edit mode empties the adapter's selection but does not post a new value to the
        // view model.
        mContinueAdapter.selectedSeriesSet.clear()
      }
      gridItemTouchHelperCallback.isEditMode = editMode
      // A full redraw lets every cell show or hide its edit-mode state.
      mContinueAdapter.notifyDataSetChanged()
    }
  }

  private fun updateActionModeTitle(selectedCount: Int) {
    if (actionMode == null) {
      actionMode = startSupportActionMode(this@ContinueReadingActivity)
    }
    // For example, a count of 3 shows the delete item and gives a title from edit_num_selected
    // with "3", while 0 hides it and uses the plain edit_mode title.
    if (selectedCount > 0) {
      actionMode!!.menu.getItem(DEFAULT_POSITION).isVisible = true
      actionMode!!.title = this.getString(
        R.string.edit_num_selected,
        selectedCount.toString()
      )
    } else {
      actionMode!!.menu.getItem(DEFAULT_POSITION).isVisible = false
      actionMode!!.title = getString(R.string.edit_mode)
    }
  }
  companion object {
    private const val DEFAULT_POSITION = 0
  }
}
