package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

/**
 * Home row with the chapters of the featured series, newest first. offsetStart chapters are left
 * out at the start of the list and offsetEnd at its end. A tap goes to onMangaClick like a
 * MangaRow's.
 */
public final class FeaturedRow extends ListConsumer {
    public final HomeViewModel viewModel;
    public final ChapterCellAdapter adapter;
    public int offsetStart;
    public int offsetEnd;

    public FeaturedRow(HomeSection section, Function0 owner, HomeActivity activity, HomeViewModel viewModel, SeriesViewModel seriesViewModel, LifecycleOwner lifecycleOwner, int columns, double ratio, final Function5 onMangaClick) {
        super(section, owner);
        this.viewModel = viewModel;
        // Copied into a final local so the click callback can use it.
        final HomeSection sourceSection = section;
        // Each cell is a share of the screen width, columns cells across.
        double fraction = 1.0 / Math.max(columns, 1);
        // Columns below 1 count as 1. For example, 1080 px and 3 columns give 360 px cells,
        // rounded down.
        int cellWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * fraction);
        this.adapter = new ChapterCellAdapter(cellWidth, fraction, new ItemClickCallback() {
            @Override
            public void onItemClick(ChapterDetails manga, int source, View cell, int position) {
                // Passes the section's ordinal and the row's title as it is at tap time.
                onMangaClick.invoke(manga, sourceSection.ordinal(), cell, position, FeaturedRow.this.title);
            }
        });
        // Updates follow lifecycleOwner: a stopped screen gets none, and the observer is removed
        // on destroy.
        viewModel.homeFeaturedState.observe(lifecycleOwner, new ObserverWrapper(new Function1() {
            @Override
            public Object invoke(Object chapters) {
                showChapters((List) chapters);
                return kotlin.Unit.INSTANCE;
            }
        }, 12));
    }

    /**
     * Shows the chapters of this series; nothing is looked up again for the same series.
     */
    public final void bindSeries(String seriesId) {
        StateValue featuredId = (StateValue) viewModel.featuredLazy.getValue();
        // Only a new id is set, so binding the same series again sends no change.
        if (!seriesId.equals(featuredId.getValue())) {
            featuredId.setValue(seriesId);
        }
    }

    private void showChapters(List chapters) {
        int count = chapters == null ? 0 : chapters.size();
        // Both ends stay in range. For example, 10 chapters with offsetStart 2 and offsetEnd 3
        // show items 2 to 6. Offsets past the end give an empty list.
        int from = Math.min(offsetStart, count);
        int to = Math.max(from, count - offsetEnd);
        // Null gives the empty list. subList is a view of chapters, not a copy.
        updateItems(count == 0 ? java.util.Collections.EMPTY_LIST : chapters.subList(from, to));
    }

    @Override
    public final ChapterAdapterBase getAdapter() {
        return adapter;
    }

    @Override
    public final SCROLLER_VIEW_TYPE getViewType() {
        return SCROLLER_VIEW_TYPE.STORE_SERIES_CHAPTER;
    }
}
