/*
 * Routes tab selection callbacks to one of three targets picked by kind. For kind 0 the target is
 * a SeriesViewLiveDataActivity whose series view model gives each tab its title for the new state
 * and receives chapter and volume events. Kind 1 moves a PagerView to the tab's position, and any
 * other kind drives a ViewPager2. The target is cast on every callback, so a target that does not
 * match kind fails with ClassCastException at the first event. Unselect and reselect act only for
 * kind 0.
 */
package unnamed

import android.view.KeyEvent
import androidx.viewpager2.widget.ViewPager2
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity

class TabListenerAdapter(val target: KeyEvent.Callback, val kind: Int) : TabSelectionListener {
  override fun onTabSelected(tab: TabEntry?) {
    when (kind) {
      0 -> {
        tab?.apply {
          val activity = target as SeriesViewLiveDataActivity
          when (tab.tag) {
            SeriesTab.CHAPTERS -> {
              tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.CHAPTERS, TabState.SELECTED))
              // The pending flag is consumed here: chaptersSelected is posted at most once per
              // time the activity sets it, and the flag is cleared even when it was already false.
              if (activity.pendingChapterRefresh) {
                activity.seriesViewModel().postEvent(
                  SeriesEvents.chaptersSelected)
              }
              activity.pendingChapterRefresh = false
            }
            SeriesTab.VOLUMES -> tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.VOLUMES, TabState.SELECTED))
            SeriesTab.RECOMMENDED -> tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.RECOMMENDED, TabState.SELECTED))
            else -> {}
          }
        }
      }
      1 -> {
        val pager = target as PagerView
        // A null tab throws NullPointerException here, while kind 0 simply ignores a null tab.
        pager.setCurrentItem(tab!!.position)
      }
      else -> {
        val pager = target as ViewPager2
        val position = tab!!.position
        pager.t.b
        pager.b(position)
      }
    }
  }
  override fun onTabUnselected(tab: TabEntry?) {
    when (kind) {
      0 ->
        if (tab != null) {
          val activity = target as SeriesViewLiveDataActivity
          // Unlike selection, the tag is cast directly, so a tab whose tag is not a SeriesTab
          // throws ClassCastException instead of being skipped.
          tab.setText(activity.seriesViewModel().tabTitle(tab.tag as SeriesTab, TabState.UNSELECTED))
        }
      else -> {}
    }
  }
  override fun onTabReselected(tab: TabEntry) {
    when (kind) {
      0 -> {
        val activity = target as SeriesViewLiveDataActivity
        when (tab.tag) {
            SeriesTab.CHAPTERS -> {
              // Reselecting chapters or volumes re-posts the view model's current list with its
              // item kind, while recommended only gets its reselected title.
              activity.seriesViewModel().postEvent(
                ShowItemsEvent(
                  activity.seriesViewModel().chapters,
                  ItemKind.CHAPTER
                )
              )
              tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.CHAPTERS, TabState.RESELECTED))
            }
          SeriesTab.VOLUMES -> {
            activity.seriesViewModel().postEvent(
              ShowItemsEvent(
                activity.seriesViewModel().volumes,
                ItemKind.GN
              )
            )
            tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.VOLUMES, TabState.RESELECTED))
          }
          SeriesTab.RECOMMENDED -> tab.setText(activity.seriesViewModel().tabTitle(SeriesTab.RECOMMENDED, TabState.RESELECTED))
          else -> {}
          }
        }
      else -> {}
    }
  }

  private fun onTabConfigA(tab: TabEntry) {
  }

  private fun onTabConfigB(tab: TabEntry) {
  }

  private fun onTabConfigC(tab: TabEntry) {
  }

  private fun onTabConfigD(tab: TabEntry) {
  }
}
