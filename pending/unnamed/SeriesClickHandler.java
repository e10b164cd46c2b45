package unnamed;

import android.content.Intent;

import com.ixlator.android.vizmangalib.activities.IssuesGridActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;

import java.util.Collection;
import java.util.List;

public final class SeriesClickHandler implements Function1Lambda {
   public final int mode;
   public final SeriesFragment owner;

   public SeriesClickHandler(SeriesFragment owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.mode) {
         case 0: {
            SeriesEntry entry = (SeriesEntry)value;
            Checks.checkNotNull(entry, "it");
            boolean isIssueGrid = entry.isIssueGrid();
            SeriesFragment owner = this.owner;
            Intent intent;
            String seriesId;
            if (isIssueGrid) {
               intent = new Intent(owner.requireContext(), IssuesGridActivity.class);
               seriesId = entry.id;
            } else {
               intent = new Intent(owner.requireContext(), SeriesViewLiveDataActivity.class);
               String parentSeriesId = entry.seriesId;
               // A series view opens the parent series when there is one, else the entry's own id.
               seriesId = parentSeriesId == null ? entry.id : parentSeriesId;
            }
            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId);
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", SeriesViewContext.BROWSE);
            owner.requireActivity().startActivity(intent);
            return UnitResult.INSTANCE;
         }
         default: {
            // An empty list leaves the adapter's current items shown.
            List list = (List)value;
            Checks.requireNotNull(list);
            if (!((Collection)list).isEmpty()) {
               SeriesListAdapter adapter = this.owner.adapter;
               if (adapter == null) {
                  // Use of the adapter before it is set fails here.
                  Checks.throwUninitialized("adapter");
                  throw null;
               }
               adapter.items = list;
               adapter.refresh();
            }
            return UnitResult.INSTANCE;
         }
      }
   }
}
