/*
 * Wires one home-screen row of series into shared query state. The constructor picks a view type
 * from the type code, builds the adapter, stores a MutableState of ids under the row's label, and
 * maps it through switchMap to a LiveData that the activity observes. setSeriesIds2 later pushes
 * new id arrays into that MutableState, and each pushed value is passed through switchMap to
 * obtain the row's data. The constructor must run first, since it sets the label that
 * setSeriesIds2 requires.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class ChapterListConsumer extends ListConsumer {
   public final SeriesAdapter seriesController;
   public final SeriesQuery3     seriesState;
   public final SCROLLER_VIEW_TYPE seriesType;

   public ChapterListConsumer(HomeSection label, String typeCode, Function0 repository, SeriesQuery3 state, HomeActivity activity, Function4 owner, GenreSelectListener dialogHandler, int columns, double ratio) {
      super(label, repository);
      Checks.checkNotNullParameter(label, "label");
      ArrayMap liveDataByLabel = state.liveDataByLabel;
      Checks.checkNotNullParameter(dialogHandler, "dialogHandler");
      this.seriesState = state;
      // Only the exact code "2310" selects VOOS_CHAPTER_SERIES; any other code gives SERIES.
      this.seriesType = Checks.areEqual(typeCode, "2310") ? SCROLLER_VIEW_TYPE.VOOS_CHAPTER_SERIES : SCROLLER_VIEW_TYPE.SERIES;
      this.seriesController = new SeriesAdapter(this.seriesType, new SeriesCallback(5, owner, this), dialogHandler, columns, ratio);
      state.label = label;
      state.categoryId = typeCode;
      MutableState seriesIds = new MutableState();
      state.stateByLabel.put(label, seriesIds);
      liveDataByLabel.put(label, Transformations.switchMap(seriesIds, ids -> (LiveData) new ActionDispatcher(state, 15).invoke(ids)));
      LiveData observable = (LiveData)liveDataByLabel.get(label);
      // The observer is registered with the activity as owner, so delivery follows the activity's
      // lifecycle.
      if (observable != null) {
         ActionDispatcher onChanged = new ActionDispatcher(this, 14);
         observable.observe(activity, new ObserverWrapper(onChanged, 12));
      }

   }

   @Override
   public final ChapterAdapterBase getAdapter() {
      return this.seriesController;
   }

   @Override
   public final SCROLLER_VIEW_TYPE getViewType() {
      return this.seriesType;
   }

   public final void setSeriesIds2(String[] seriesIds) {
      SeriesQuery3 state = this.seriesState;
      state.getClass();
      HomeSection label = state.label;
      if (label == null) {
         throw new IllegalStateException("Call initForLabel() prior to calling setSeriesIds()");
      }

      MutableState current = (MutableState)state.stateByLabel.get(label);
      if (current != null) {
         String[] currentIds = (String[])current.getValue();
         // Skip the update when every new id is already present in the current list
         if (currentIds != null && seriesIds.length == currentIds.length) {
            // Example: current {a,b} and new {b,a} match in length and membership, so nothing is
            // set, while new {a,c} breaks on c and is set. Duplicates pass too: new {a,a} against
            // {a,b} is skipped.
            int index = 0;

            while(true) {
               if (index >= seriesIds.length) {
                  return;
               }

               if (!kotlin.collections.ArraysKt.contains(currentIds, seriesIds[index])) {
                  break;
               }

               ++index;
            }
         }

         // Reached when there is no current value, the lengths differ, or some new id is missing
         // from the current array.
         current.setValue(seriesIds);
      }
   }
}
