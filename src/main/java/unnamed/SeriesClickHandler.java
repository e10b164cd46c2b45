/*
 * One Function1 serves several series screens, and the constructor used fixes which context field
 * is set: the fragment constructor sets owner and takes any mode, the activity constructor sets
 * activity with mode 2. invoke treats mode 0 as a click and every other mode as a list update.
 */
package unnamed;

import android.content.Intent;

import com.ixlator.android.vizmangalib.activities.IssuesGridActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;

import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Series clicks: mode 0 opens the clicked list entry, mode 1 shows a new list in the series list,
 * and the continue reading mode (made with the activity) selects a card in edit mode or opens the
 * series otherwise.
 */
public final class SeriesClickHandler implements kotlin.jvm.functions.Function1 {
   public final int mode;
   public final SeriesListFragment owner;
   public final ContinueReadingActivity activity;

   public SeriesClickHandler(SeriesListFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.activity = null;
   }

   public SeriesClickHandler(ContinueReadingActivity activity) {
      this.mode = 2;
      this.owner = null;
      this.activity = activity;
   }

   /** A tap on a continue reading card at the given position. */
   public final void onSeriesSelected(SeriesEntity series, int position) {
      // Only the activity constructor sets activity, so this method needs an instance built that
      // way.
      ContinueReadingAdapter adapter = activity.mContinueAdapter;
      if (activity.isEditMode) {
         // Tapping toggles the card in the set to delete; the view model gets a copy.
         if (!adapter.selectedSeriesIds.remove(series.vanityUrl)) {
            adapter.selectedSeriesIds.add(series.vanityUrl);
         }
         activity.mContinueReadingViewModel.getSelectedSeries().setValue(new LinkedHashSet<String>(adapter.selectedSeriesIds));
         // Redraws only the tapped card so its selection state updates.
         adapter.notifyItemChanged(position);
         return;
      }
      Intent intent = new Intent(activity, SeriesViewLiveDataActivity.class);
      // A link target wins over the series' own id: with linkToSeriesId "b" and id "a" the extra
      // is "b".
      intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", series.linkToSeriesId == null ? series.id : series.linkToSeriesId);
      intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", ViewContext.BROWSE);
      activity.startActivity(intent);
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0: {
            SeriesListItem entry = (SeriesListItem)value;
            Checks.checkNotNull(entry, "it");
            boolean isIssueGrid = entry.isIssueGrid();
            SeriesListFragment owner = this.owner;
            Intent intent;
            String seriesId;
            // Issue grid entries open the grid with their own id; other entries open the series
            // view with the parent seriesId, falling back to their id when it is null.
            if (isIssueGrid) {
               intent = new Intent(owner.requireContext(), IssuesGridActivity.class);
               seriesId = entry.id;
            } else {
               intent = new Intent(owner.requireContext(), SeriesViewLiveDataActivity.class);
               String parentSeriesId = entry.seriesId;
               seriesId = parentSeriesId == null ? entry.id : parentSeriesId;
            }
            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId);
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", ViewContext.BROWSE);
            // requireContext and requireActivity throw if the fragment is not attached when the
            // click arrives.
            owner.requireActivity().startActivity(intent);
            return kotlin.Unit.INSTANCE;
         }
         default: {
            List list = (List)value;
            Checks.requireNotNull(list);
            // An empty list leaves the adapter's current items showing.
            if (!((Collection)list).isEmpty()) {
               SeriesListAdapter adapter = this.owner.adapter;
               if (adapter == null) {
                  Checks.throwUninitialized("adapter");
                  throw null;
               }
               // The list is installed by reference and the adapter refreshed; an unset adapter
               // fails first through throwUninitialized.
               adapter.items = list;
               adapter.refresh();
            }
            return kotlin.Unit.INSTANCE;
         }
      }
   }
}
