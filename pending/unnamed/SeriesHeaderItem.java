package unnamed;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

public final class SeriesHeaderItem extends ListConsumer {
   public String title;
   public String subtitle;
   public String description;
   public final SeriesAdapter sectionAdapter;
   public final ItemType type;
   public final HeaderState mConfiguration;

   /**
    * Null checks run before the superclass constructor so a missing argument fails before any
    * setup.
    */
   public SeriesHeaderItem(HomeSection label, SectionAdapterBase adapterBase, HomeViewModel viewModel, HomeActivity activity, SeriesViewModel sjViewModel, int count, double scale, String text, String key, SeriesClickCallback clickCallback, HeaderState headerState, GenreSelectListener dialogHandler) {
      Checks.checkNotNull(label, "label");
      Checks.checkNotNull(viewModel, "viewModel");
      Checks.checkNotNull(sjViewModel, "sjViewModel");
      Checks.checkNotNull(dialogHandler, "dialogHandler");
      super(label, adapterBase);
      this.mConfiguration = headerState;
      boolean enabled = PrefsUtils.enabled;
      this.type = ItemType.CHAPTER_SERIES_HEADER;
      this.text = text;
      // Clicks on series items go through this item, so the callback can refer back to the header.
      this.sectionAdapter = new SeriesAdapter(this.type, new DelegatingFunction(3, clickCallback, this), dialogHandler, count, scale);
      ObservableData state = viewModel.state;
      ObserverWrapper stateObserver = new ObserverWrapper(new ActionDispatcher(this, 7), 2);
      // Both observers are bound to the activity lifecycle and stop when it is destroyed.
      state.observe(activity, stateObserver);
      ((ObservableData)sjViewModel.lazyState.getValue()).observe(activity, new ObserverWrapper(new TaggedFunction(1, this, key), 2));
   }

   @Override
   public final ChapterAdapterBase getAdapter() {
      return this.sectionAdapter;
   }

   @Override
   public final ItemType getType() {
      return this.type;
   }
}
