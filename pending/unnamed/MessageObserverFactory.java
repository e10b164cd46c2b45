/*
 * A single callback class whose behaviour is picked by caseId, acting on a ChapterListFragment.
 * Case 0 loads a chapter list into the adapter, 1 builds the recycler view's adapter chain and
 * layout, 2 opens a chapter for reading, and any other value opens a series screen. Each branch
 * casts the incoming value to the type it expects and returns unit.INSTANCE. Which branch runs is
 * fixed at construction, so one instance always handles the same kind of event.
 */
package unnamed;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.activities.IssuesGridActivity;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.services.ReadIntentService;

import java.util.Collection;
import java.util.List;

public final class MessageObserverFactory implements DatabaseTask {
   public final int caseId;
   public final ChapterListFragment fragment;

   public MessageObserverFactory(ChapterListFragment fragment, int arg) {
      this.caseId = arg;
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      int caseId = this.caseId;
      ChapterListFragment fragment = this.fragment;
      switch (caseId) {
         case 0:
            List chapters = (List)value;
            Checks.checkNotNull(chapters);
            // An empty list leaves the adapter contents, injectionCount and the selected volume
            // untouched.
            if (!((Collection)chapters).isEmpty()) {
               ChapterListAdapter adapter = fragment.getChapterListAdapter();
               adapter.chaptersDelegate.setValue(ChapterListAdapter.delegatedProperties[0], chapters);
               fragment.injectionCount = chapters.size();
               if (!((Collection)chapters).isEmpty()) {
                  ChapterListViewModel viewModel = fragment.getViewModel();
                  // Only the first chapter's mangaSeriesCommonId is read; the rest of the list
                  // does not affect selectedVolumeId.
                  String seriesCommonId = ((ChapterDetails)chapters.get(0)).mangaSeriesCommonId;
                  Checks.checkParameterNotNull(seriesCommonId, "<set-?>");
                  viewModel.selectedVolumeId = seriesCommonId;
               }
               fragment.getChapterListAdapter().refresh();
            }

            return unit.INSTANCE;
         case 1:
            LazyValue adapters;
            // When the value is false, the series adapter is filled from
            // CollectionUtils.createItems(1) and placed after the chapter adapter. When it is
            // true, only the chapter adapter is attached.
            if (!((Boolean)value).booleanValue()) {
               ((BaseItemAdapter)fragment.seriesLazy.getValue()).setItems(CollectionUtils.createItems(1));
               ListenerContext[] array = new ListenerContext[]{fragment.getChapterListAdapter(), (BaseItemAdapter)fragment.seriesLazy.getValue()};
               adapters = new LazyValue(array);
            } else {
               ListenerContext[] array2 = new ListenerContext[]{fragment.getChapterListAdapter()};
               adapters = new LazyValue(array2);
            }

            ((RecyclerView)fragment.getBinding().recyclerView).setItemAnimator(null);
            ((RecyclerView)fragment.getBinding().recyclerView).setAdapter(adapters);
            ((RecyclerView)fragment.getBinding().recyclerView).setLayoutManager((LinearLayoutManager)fragment.contextLazy.getValue());
            ((RecyclerView)fragment.getBinding().recyclerView).g(new DividerDecoration(fragment.requireContext()));
            return unit.INSTANCE;
         case 2:
            ChapterDetails details = (ChapterDetails)value;
            Checks.checkParameterNotNull(details, "manga");
            // Hands the chosen chapter and the hosting activity to ReadIntentService.openChapter.
            ReadIntentService.openChapter((BaseAppActivity)fragment.requireActivity(), details);
            return unit.INSTANCE;
         default:
            SeriesEntity series = (SeriesEntity)value;
            Checks.checkParameterNotNull(series, "it");
            String seriesId;
            Intent intent;
            // A series with issues opens IssuesGridActivity keyed by id. Any other series opens
            // SeriesViewLiveDataActivity keyed by seriesId, falling back to id when seriesId is
            // null.
            if (series.hasIssues()) {
               intent = new Intent(fragment.requireContext(), IssuesGridActivity.class);
               seriesId = series.id;
            } else {
               intent = new Intent(fragment.requireContext(), SeriesViewLiveDataActivity.class);
               seriesId = series.seriesId;
               if (seriesId == null) {
                  seriesId = series.id;
               }
            }

            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", seriesId);
            // This launch always tags the view context as BROWSE.
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", SeriesViewContext.BROWSE);
            fragment.requireContext().startActivity(intent);
            return unit.INSTANCE;
      }
   }
}
