package unnamed;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

/**
 * Home row with the chapters of the featured series, newest first. offsetStart chapters are left
 * out at the start of the list and offsetEnd at its end. A tap goes to onMangaClick like a
 * MangaRow's.
 */
public final class FeaturedRow extends ListConsumer {
    public final HomeViewModel viewModel;
    public final StoreCellAdapter adapter;
    public int offsetStart;
    public int offsetEnd;

    public FeaturedRow(HomeSection section, Function0 owner, HomeActivity activity, HomeViewModel viewModel, SeriesViewModel seriesViewModel, LifecycleOwner lifecycleOwner, int columns, double ratio, final Function5 onMangaClick) {
        super(section, owner);
        this.viewModel = viewModel;
        final HomeSection sourceSection = section;
        this.adapter = new StoreCellAdapter(SCROLLER_VIEW_TYPE.FEATURED_CHAPTERS, columns, ratio, new Function2() {
            @Override
            public Object invoke(Object manga, Object info) {
                ItemInfo where = (ItemInfo) info;
                View cell = where.view;
                return onMangaClick.invoke(manga, sourceSection.ordinal(), cell, where.position, FeaturedRow.this.title);
            }
        });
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
        if (!seriesId.equals(featuredId.getValue())) {
            featuredId.setValue(seriesId);
        }
    }

    private void showChapters(List chapters) {
        int count = chapters == null ? 0 : chapters.size();
        int from = Math.min(offsetStart, count);
        int to = Math.max(from, count - offsetEnd);
        updateItems(count == 0 ? java.util.Collections.EMPTY_LIST : chapters.subList(from, to));
    }

    @Override
    public final ChapterAdapterBase getAdapter() {
        return adapter;
    }

    @Override
    public final SCROLLER_VIEW_TYPE getViewType() {
        return SCROLLER_VIEW_TYPE.FEATURED_CHAPTERS;
    }
}
