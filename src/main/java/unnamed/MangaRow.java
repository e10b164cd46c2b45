package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;

import com.ixlator.android.vizmangalib.activities.HomeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function5;

/**
 * Home row of volume covers, one of three lists picked by the constructor: the new volumes, the
 * volumes on sale now (the char form) and the new Pokemon volumes (the byte form). A tap goes to
 * onMangaClick with the manga, the row's source code, the cell, its position and the row title.
 */
public final class MangaRow extends ListConsumer {
    public final MangaScrollerAdapter adapter;

    /**
     * kind is 8, 9 or 10, set by the public constructor chosen, and goes to both the dispatcher
     * and the observer wrapper.
     */
    private MangaRow(HomeSection section, Function0 owner, HomeActivity activity, LiveData source, int kind, int columns, double ratio, String title, final Function5 onMangaClick) {
        super(section, owner);
        this.title = title;
        // The click callback reports this section's ordinal as the source code and ignores the
        // adapter's own source argument.
        final HomeSection sourceSection = section;
        // Each cell is a share of the screen width, columns cells across.
        double fraction = 1.0 / Math.max(columns, 1);
        // Example: 1080 px across 3 columns gives 360 px (the cast truncates). Columns of 0 or
        // less count as 1, so one cell spans the full width.
        int cellWidth = (int) (activity.getResources().getDisplayMetrics().widthPixels * fraction);
        this.adapter = new MangaScrollerAdapter(cellWidth, fraction, new ItemClickCallback() {
            @Override
            public void onItemClick(ChapterDetails manga, int source, View cell, int position) {
                // The title is read when the tap happens, not when the row is built.
                onMangaClick.invoke(manga, sourceSection.ordinal(), cell, position, MangaRow.this.title);
            }
        });
        // The observation is tied to the activity's lifecycle, so updates stop once it is
        // destroyed.
        source.observe(activity, new ObserverWrapper(new ActionDispatcher(this, kind), kind));
    }

    /** New volumes. */
    public MangaRow(HomeSection section, Function0 owner, HomeViewModel viewModel, HomeActivity activity, int columns, double ratio, String title, Function5 onMangaClick) {
        this(section, owner, activity, viewModel.latestMangaFlow, 8, columns, ratio, title, onMangaClick);
    }

    /** Volumes on sale now. */
    public MangaRow(HomeSection section, Function0 owner, HomeViewModel viewModel, HomeActivity activity, int columns, double ratio, String title, Function5 onMangaClick, char onSale) {
        // The char argument only picks this overload; its value is never read.
        this(section, owner, activity, viewModel.mangaFlow, 9, columns, ratio, title, onMangaClick);
    }

    /** New Pokemon volumes. */
    public MangaRow(HomeSection section, Function0 owner, HomeViewModel viewModel, HomeActivity activity, int columns, double ratio, String title, Function5 onMangaClick, byte newPokemon) {
        // The byte argument only picks this overload; its value is never read.
        this(section, owner, activity, viewModel.allMangaFlow, 10, columns, ratio, title, onMangaClick);
    }

    @Override
    public final ChapterAdapterBase getAdapter() {
        return adapter;
    }

    @Override
    public final SCROLLER_VIEW_TYPE getViewType() {
        return SCROLLER_VIEW_TYPE.MANGA;
    }
}
