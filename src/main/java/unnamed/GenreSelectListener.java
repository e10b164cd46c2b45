/*
 * One callback class whose invoke does one of four jobs for the home activity, chosen by kind.
 * Kind 0 toggles the swipe-refresh header from a drag state, and kind 1 logs a genre tap and opens
 * the browse screen for that genre. Kind 2 shows a confirmation dialog for removing a series. Any
 * other kind rebuilds the adapter's position-to-section map from a list of sections. Each branch
 * casts the argument to the type it expects, so a mismatched kind and value throws
 * ClassCastException; invoke always returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.SparseArray;

import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;

import java.util.Iterator;
import java.util.List;

public final class GenreSelectListener implements DatabaseTask {
   public final int kind;
   public final HomeActivity  activity;

   public GenreSelectListener(HomeActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      HomeActivity activity = this.activity;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
      case 0: {
         int dragState = (Integer)value;
         int flags = HomeActivity.DEFAULT_FLAGS;
         // Only drag states 0 and 1 change the header: 0 enables it, 1 disables it, and other
         // values leave it as it is.
         if (dragState != 0) {
            if (dragState == 1) {
               ((ViewPagerSwipeRefreshLayout)activity.getBinding().storeSwipeHeader).setEnabled(false);
            }
         } else {
            ((ViewPagerSwipeRefreshLayout)activity.getBinding().storeSwipeHeader).setEnabled(true);
         }
         break;
      }
      case 1: {
         String genre = (String)value;
         int flags = HomeActivity.DEFAULT_FLAGS;
         Checks.checkNotNullParameter(genre, "genre");
         activity.getAnalytics().logEvent(genre, "Genre", "Home", "GenreButton", null);
         Intent intent = new Intent(activity, BrowseActivity.class);
         intent.putExtra("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE");
         intent.putExtra("SERIES_LIST_EXTRA_CONTEXT_GENRE", genre);
         activity.startActivity(intent);
         break;
      }
      case 2: {
         SeriesEntity series = (SeriesEntity)value;
         int flags = HomeActivity.DEFAULT_FLAGS;
         Checks.checkNotNullParameter(series, "it");
         ProgressDialog progressDialog = DialogHolder.progressDialog;
         // The dialog text embeds the series title, for example "Remove X from your list?". The
         // series and the activity go to the click listener.
         HelperStrategy.showDialog(activity, SqlBuilder.concat("Remove ", series.title, " from your list?"), new DialogClickListener(0, series, activity), null, new DialogDismissListener(4), null);
         break;
      }
      default: {
         List sections = (List)value;
         int flags = HomeActivity.DEFAULT_FLAGS;
         SparseArray sectionsByPosition = new SparseArray();
         int index = 0;
         Checks.checkNotNull(sections);
         Iterator iterator = sections.iterator();

         while(iterator.hasNext()) {
            Object item = iterator.next();
            int nextIndex = index + 1;
            // Guards the int counter against wrapping negative on a list with more than
            // Integer.MAX_VALUE items.
            if (index < 0) {
               CollectionUtils.throwIndexOverflow();
               throw null;
            }

            HomeSection section = (HomeSection)item;
            // Example: sections [A, B] store position 0 with the activity's entry for A and
            // position 1 with its entry for B.
            sectionsByPosition.put(index, activity.getSectionsByType().get(section));
            index = nextIndex;
         }

         // The announcement header is refreshed before the adapter receives the new mapping.
         activity.refreshAnnouncement();
         HomeRowAdapter adapter = activity.getAdapter();
         // With no adapter yet, the new map is dropped and nothing is notified.
         if (adapter != null) {
            adapter.sections = sectionsByPosition;
         }

         if (adapter != null) {
            adapter.notifyDataSetChanged();
         }
      }
      }

      return unit;
   }
}
