/*
 * Home screen list item that builds a chapter series header adapter and subscribes this item to
 * two LiveData sources bound to the activity's lifecycle. getAdapter and getViewType return values
 * fixed at construction.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class SeriesHeaderItem extends ListConsumer {
   public String seriesTitle;
   public String seriesSubtitle;
   public String seriesDescription;
   public final SeriesAdapter sectionAdapter;
   public final SCROLLER_VIEW_TYPE scrollerType;
   public final HeaderState headerState;

   /**
    * Null checks run right after the superclass constructor, so a missing argument fails before
    * any setup of this item.
    */
   public SeriesHeaderItem(HomeSection label, Function0 adapterBase, HomeViewModel viewModel, HomeActivity activity, SeriesViewModel sjViewModel, int count, double scale, String text, String key, Function4 clickCallback, Function0 headerClick, GenreSelectListener dialogHandler) {
      super(label, adapterBase);
      Checks.checkNotNull(label, "label");
      Checks.checkNotNull(viewModel, "viewModel");
      Checks.checkNotNull(sjViewModel, "sjViewModel");
      Checks.checkNotNull(dialogHandler, "dialogHandler");
      // adapterBase is shared with the superclass and the header state.
      this.headerState = new HeaderState(headerClick, adapterBase);
      boolean enabled = PrefsUtils.enabled;
      this.scrollerType = SCROLLER_VIEW_TYPE.CHAPTER_SERIES_HEADER;
      this.title = text;
      // scrollerType is assigned first because the adapter is built with it; the click callback is
      // wrapped together with this item.
      this.sectionAdapter = new SeriesAdapter(this.scrollerType, new SeriesCallback(3, clickCallback, this), dialogHandler, count, scale);
      LiveData state = viewModel.seriesFlow;
      ObserverWrapper stateObserver = new ObserverWrapper(new ActionDispatcher(this, 7), 2);
      // Observing with the activity as lifecycle owner ends updates once it is destroyed; the next
      // line does the same for the LiveData held in the lazy state, tagging its updates with key.
      state.observe(activity, stateObserver);
      ((androidx.lifecycle.LiveData) sjViewModel.getLazyState().getValue()).observe(activity, new ObserverWrapper(new TaggedFunction(1, this, key), 2));
   }

   @Override
   public final ChapterAdapterBase getAdapter() {
      return this.sectionAdapter;
   }

   @Override
   public final SCROLLER_VIEW_TYPE getViewType() {
      return this.scrollerType;
   }
}
