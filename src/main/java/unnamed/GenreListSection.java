/*
 * Home-screen list section with three variants, each built by its own constructor. Each
 * constructor fixes the variant, the section type, the adapter class and the title. It then
 * observes a HomeViewModel LiveData for the life of a given activity, with an ActionDispatcher
 * wrapping this section. getAdapter and getViewType answer from the fields the constructor set.
 * updateItems trims series lists to 8 and notifies the owner when hasMore changes; the other
 * variants use ListConsumer's handling.
 */
package unnamed;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.List;

import androidx.lifecycle.LiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class GenreListSection extends ListConsumer {
    // 0: series progress, 1: series, 2: genres
    public final int variant;
    public final SCROLLER_VIEW_TYPE sectionType;
    public final ChapterAdapterBase adapter;

    public GenreListSection(HomeSection section, Function0 consumer, HomeActivity activity, HomeViewModel viewModel, HomeActivity lifecycleActivity, GenreSelectListener selectListener) {
        super(section, consumer);
        this.variant = 2;
        Checks.checkNotNullParameter(section, "label");
        Checks.checkNotNullParameter(viewModel, "viewModel");
        this.sectionType = SCROLLER_VIEW_TYPE.GENRE;
        // Chip selections reach selectListener through the ActionDispatcher given to the adapter.
        this.adapter = new GenreChipAdapter(activity, new ActionDispatcher(selectListener, 4));
        this.title = "Genres";
        // bannerState is observed for the life of lifecycleActivity, which need not be the
        // activity given to the adapter.
        LiveData bannerStateRef = viewModel.bannerState;
        ActionDispatcher onChange = new ActionDispatcher(this, 5);
        bannerStateRef.observe(lifecycleActivity, new ObserverWrapper(onChange, 6));
    }

    @Override
    public final ChapterAdapterBase getAdapter() {
        // Each constructor pairs its variant with the adapter type cast here: SeriesAdapter for 0
        // and 1, GenreChipAdapter for 2.
        switch(this.variant) {
            case 0:
                return (SeriesAdapter)this.adapter;
            case 1:
                return (SeriesAdapter)this.adapter;
            default:
                return (GenreChipAdapter)this.adapter;
        }
    }

    @Override
    public final SCROLLER_VIEW_TYPE getViewType() {
        // Every branch returns sectionType, which each constructor sets to match its variant.
        switch(this.variant) {
            case 0:
                return this.sectionType;
            case 1:
                return this.sectionType;
            default:
                return this.sectionType;
        }
    }

    @Override
    public void updateItems(final List newItemsList) {
        // Only variant 1 handles the list itself; variants 0 and 2 use ListConsumer's updateItems.
        switch(this.variant) {
            case 1: {
                SeriesAdapter adapter = (SeriesAdapter)this.adapter;
                Checks.checkNotNullParameter(newItemsList, "newItemsList");
                boolean old = this.hasMore;
                // hasMore is true above 8 items, the most that are shown, so any hidden items are
                // reachable.
                this.hasMore = newItemsList.size() > 8;
                if (!newItemsList.isEmpty()) {
                    int itemCount = newItemsList.size();
                    // For example, 12 items set hasMore to true and give the adapter subList(0,
                    // 8), a view of the first 8 backed by the caller's list. With 5 items, all 5
                    // are taken.
                    if (itemCount > 8) {
                        itemCount = 8;
                    }
                    List list = newItemsList.subList(0, itemCount);
                    adapter.getClass();
                    Checks.checkNotNullParameter(list, "<set-?>");
                    adapter.items = list;
                }
                else {
                    adapter.getClass();
                    // An empty list is stored as given.
                    adapter.items = newItemsList;
                }
                // The owner is told only when hasMore flips, for example from false to true when
                // the list grows from 5 to 12 items.
                if (this.hasMore != old) {
                    this.owner.invoke();
                }
                // The adapter is notified after every update, even when hasMore did not change.
                adapter.notifyItemsChanged();
                break;
            }
            default: {
                super.updateItems(newItemsList);
            }
        }
    }

    public GenreListSection(HomeSection section, HomeViewModel viewModel, HomeActivity activity, Function0 consumer, GenreSelectListener dialogHandler, int columns, double ratio, String title, Function4 itemHandler) {
        super(section, consumer);
        this.variant = 0;
        Checks.checkNotNullParameter(section, "label");
        Checks.checkNotNullParameter(viewModel, "viewModel");
        Checks.checkNotNullParameter(dialogHandler, "dialogHandler");
        this.sectionType = SCROLLER_VIEW_TYPE.SERIES_PROGRESS;
        // The adapter is built from the section type just set, so this must follow that
        // assignment.
        this.adapter = new SeriesAdapter(this.sectionType, new SeriesCallback(2, itemHandler, this), dialogHandler, columns, ratio);
        this.title = title;
        LiveData progressItems = viewModel.progressItems;
        ActionDispatcher onChange = new ActionDispatcher(this, 6);
        // progressItems is observed for the life of the given activity through an ActionDispatcher
        // that wraps this section.
        progressItems.observe(activity, new ObserverWrapper(onChange, 7));
    }

    /**
     * Series variant: hasMore starts false so the first update with more than 8 items reports a
     * change.
     */
    public GenreListSection(HomeSection section, Function0 consumer, HomeViewModel listViewModel, HomeActivity activity, Function4 itemHandler, GenreSelectListener dialogHandler, int columns, double ratio, String title) {
        super(section, consumer);
        this.variant = 1;
        Checks.checkNotNullParameter(section, "label");
        Checks.checkNotNullParameter(dialogHandler, "dialogHandler");
        this.sectionType = SCROLLER_VIEW_TYPE.SERIES;
        this.adapter = new SeriesAdapter(this.sectionType, new SeriesCallback(4, itemHandler, this), dialogHandler, columns, ratio);
        this.title = title;
        this.hasMore = false;
        // Two LiveData are observed: progressItems goes to a ViewModelAction on the view model
        // itself, and homeRecommendedState goes to an ActionDispatcher that wraps this section.
        LiveData loadState = listViewModel.progressItems;
        ViewModelAction onLoadState = new ViewModelAction(listViewModel, 0);
        loadState.observe(activity, new ObserverWrapper(onLoadState, 3));
        LiveData seriesItems = listViewModel.homeRecommendedState;
        ActionDispatcher onChange = new ActionDispatcher(this, 11);
        seriesItems.observe(activity, new ObserverWrapper(onChange, 3));
    }
}
