package com.ixlator.android.vizmangalib.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.ixlator.android.vizmangalib.series.recommended.viewmodel.RecommendedSeriesViewModel;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;
import com.viz.wsj.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import unnamed.BaseAppActivity;
import unnamed.BreadcrumbEntry;
import unnamed.ChapterDetails;
import unnamed.ChapterListFragment;
import unnamed.ChapterListViewModel;
import unnamed.ChapterNumberParser;
import unnamed.DatabaseFactory;
import unnamed.FavoriteClickListener;
import unnamed.ListLoadingState;
import unnamed.OpenSeries;
import unnamed.RecommendedSeriesFragment;
import unnamed.ScrollEvent;
import unnamed.ScrollToChapter;
import unnamed.ScrollToTopInstant;
import unnamed.SeriesEntity;
import unnamed.SeriesHeaderDataSource;
import unnamed.SeriesResult;
import unnamed.SeriesTab;
import unnamed.SeriesViewBinding;
import unnamed.SortTarget;
import unnamed.TabLoadState;
import unnamed.TableFlow;
import unnamed.TaggedFunction;
import unnamed.ToggleSort;
import unnamed.ViewContext;
import unnamed.VolumeGridFragment;

/**
 * The page of one series: a collapsing header (key art, title, synopsis, favourite button, last
 * read) over tabs with the series' chapters and volumes. Reselecting a tab flips its sort order.
 * Extras: SERIES_VIEW_EXTRA_SERIES_ID (required), SERIES_VIEW_EXTRA_CONTEXT (the view context,
 * BROWSE when absent) and SERIES_VIEW_EXTRA_JUMP_TO_LAST_READ_CHAPTER; a page opened from a
 * recommendation gets the series itself (SeriesHeaderDataSource.TAG_SERIES) instead of its id.
 * While the "More Like This" flag is on, a series that recommends others gets a third tab with them
 * (RecommendedSeriesFragment).
 */
public class SeriesViewLiveDataActivity extends BaseAppActivity {
    public static final String EXTRA_SERIES_ID = "SERIES_VIEW_EXTRA_SERIES_ID";
    public static final String EXTRA_CONTEXT = "SERIES_VIEW_EXTRA_CONTEXT";
    public static final String EXTRA_JUMP_TO_LAST_READ = "SERIES_VIEW_EXTRA_JUMP_TO_LAST_READ_CHAPTER";

    /** Read by compiled callers before they touch the activity (the class-initialisation marker). */
    public static int instanceCount;
    public static final int INSTANCE_MARKER = 0;

    public static final List<SeriesTab> TABS = Arrays.asList(SeriesTab.CHAPTERS, SeriesTab.VOLUMES);

    public SeriesViewBinding binding;
    public ChapterListViewModel viewModel;
    public RecommendedSeriesViewModel recommendedViewModel;
    /** The tabs shown, in order: TABS, then RECOMMENDED once there are recommendations. */
    public final List<SeriesTab> tabs = new ArrayList<>(TABS);
    /** The id of the series shown; favourites are stored under it. */
    public String subscription;
    public ViewContext viewContext = ViewContext.BROWSE;
    /** Whether the page may still switch to the chapters tab on its own. */
    public boolean canSwitchTab = true;
    public boolean jumpToLastRead = false;
    public boolean favorited = false;
    /** Read by the last-read link (ClickActionListener kind 15) with the class-initialisation marker. */
    public static final int REQUEST_CODE = 0;
    /** Set when the last-read link switched to the chapters tab on the user's behalf. */
    public boolean pendingTabSwitch = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = SeriesViewBinding.bind(getLayoutInflater().inflate(R.layout.activity_series_view, null, false));
        setContentView(this.binding.root);
        setSupportActionBar(this.binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("");
        }

        Intent intent = getIntent();
        String seriesId = intent.getStringExtra(EXTRA_SERIES_ID);
        if (seriesId == null && intent.getSerializableExtra(SeriesHeaderDataSource.TAG_SERIES) instanceof SeriesEntity) {
            SeriesEntity series = (SeriesEntity) intent.getSerializableExtra(SeriesHeaderDataSource.TAG_SERIES);
            seriesId = series.linkToSeriesId != null ? series.linkToSeriesId : series.id;
        }
        if (seriesId == null) {
            finish();
            return;
        }
        this.subscription = seriesId;
        this.viewContext = viewContextOf(intent.getSerializableExtra(EXTRA_CONTEXT));
        // A jump requested once is not repeated after the activity is recreated.
        this.jumpToLastRead = savedInstanceState == null && intent.getBooleanExtra(EXTRA_JUMP_TO_LAST_READ, false);

        this.viewModel = new ViewModelProvider(this).get(ChapterListViewModel.class);
        setUpTabs();
        this.viewModel.getSeries().observe(this, this::bindSeries);
        // The favourite flag is read from the user's document of the series; the header follows it.
        Transformations.switchMap(this.viewModel.getSeries(), result -> new TableFlow(new DatabaseFactory(0).getSeriesDocument(result == null ? null : result.series.vanityUrl)))
                .observe(this, document -> {
                    Map<String, Object> data = ((DocumentSnapshot) document).getData();
                    this.favorited = data != null && "true".equals(String.valueOf(data.get("isFavorited")));
                    bindSeries(this.viewModel.getSeries().getValue());
                });
        this.viewModel.getChaptersState().observe(this, this::onChaptersLoaded);
        this.viewModel.onEvent(new OpenSeries(seriesId, this.viewContext));
        this.recommendedViewModel = new ViewModelProvider(this).get(RecommendedSeriesViewModel.class);
        this.recommendedViewModel.getUseCase().getSelection().update(seriesId);
        this.recommendedViewModel.getRecommendations().observe(this, this::onRecommendations);

        // The series' manga are fetched again from the server while the stored ones show.
        Intent refresh = new Intent(this, RefreshIxlaTorMetadata.class);
        refresh.putExtra("METADATA_TAG", 3);
        refresh.putExtra("SERIES_ID", seriesId);
        RefreshIxlaTorMetadata.enqueue(this, refresh);
    }

    /** The view context extra may be any enum with a ViewContext name; anything else is BROWSE. */
    private static ViewContext viewContextOf(Object extra) {
        if (extra instanceof ViewContext) {
            return (ViewContext) extra;
        }
        if (extra instanceof Enum) {
            try {
                return ViewContext.valueOf(((Enum) extra).name());
            } catch (IllegalArgumentException ignored) {
                // falls through to BROWSE
            }
        }
        return ViewContext.BROWSE;
    }

    public final SeriesViewBinding getBinding() {
        return this.binding;
    }

    public final ChapterListViewModel getViewModel() {
        return this.viewModel;
    }

    private void setUpTabs() {
        TabLayout tabLayout = this.binding.tabLayout;
        this.binding.viewPager.setAdapter(new SeriesPagerAdapter(this, this.tabs));
        new TabLayoutMediator(tabLayout, this.binding.viewPager, (tab, position) -> {
            SeriesTab seriesTab = this.tabs.get(position);
            tab.setTag(seriesTab);
            tab.setText(tabTitle(seriesTab, position == 0 ? TabLoadState.SELECTED : TabLoadState.UNSELECTED));
        }).attach();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.setText(tabTitle((SeriesTab) tab.getTag(), TabLoadState.SELECTED));
                // A tab the user picked is not switched away from on their behalf.
                canSwitchTab = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(tabTitle((SeriesTab) tab.getTag(), TabLoadState.UNSELECTED));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                SeriesTab seriesTab = (SeriesTab) tab.getTag();
                if (seriesTab == SeriesTab.VOLUMES) {
                    viewModel.onEvent(new ToggleSort(SortTarget.VOLUMES));
                    viewModel.getMessages().setValue(ScrollEvent.INSTANCE);
                } else {
                    viewModel.onEvent(new ToggleSort(SortTarget.CHAPTERS));
                    viewModel.getChapterMessages().setValue(ScrollToTopInstant.INSTANCE);
                }
                tab.setText(tabTitle(seriesTab, TabLoadState.RESELECTED));
            }
        });
    }

    /** Adds the recommended tab the first time the series has recommendations, if the flag is on. */
    private void onRecommendations(List<SeriesEntity> recommendations) {
        if (recommendations.isEmpty() || !this.viewModel.getMoreLikeThisEnabled() || this.tabs.contains(SeriesTab.RECOMMENDED)) {
            return;
        }
        this.tabs.add(SeriesTab.RECOMMENDED);
        this.binding.viewPager.getAdapter().notifyItemInserted(this.tabs.size() - 1);
    }

    public final String tabTitle(SeriesTab tab, TabLoadState state) {
        if (tab == SeriesTab.VOLUMES) {
            return this.viewModel.tabLabel(BreadcrumbEntry.DetailTab, state);
        }
        if (tab == SeriesTab.RECOMMENDED) {
            return this.viewModel.tabLabel(BreadcrumbEntry.SimilarTab, state);
        }
        return this.viewModel.tabLabel(BreadcrumbEntry.UploadTab, state);
    }

    private void bindSeries(SeriesResult result) {
        if (result == null) {
            return;
        }
        SeriesEntity series = result.series;
        this.binding.collapsingToolbar.setTitle(series.title);
        this.binding.titleView.setText(series.title);
        boolean hasTagline = series.tagline != null && !series.tagline.isEmpty();
        this.binding.subtitleView.setText(hasTagline ? series.tagline : "");
        this.binding.subtitleView.setVisibility(hasTagline ? View.VISIBLE : View.GONE);
        if (series.synopsis != null) {
            this.binding.description.setText(HtmlCompat.fromHtml(series.synopsis, HtmlCompat.FROM_HTML_MODE_COMPACT));
            this.binding.description.setVisibility(View.VISIBLE);
        } else {
            this.binding.description.setVisibility(View.GONE);
        }
        Glide.with(this)
                .load(series.keyartUrl != null ? series.keyartUrl : series.linkImgUrl)
                .placeholder(R.drawable.loader_series)
                .into(this.binding.cover);

        boolean favorite = this.favorited;
        this.binding.favoriteButton.setText(favorite ? "Favorited" : "Add Favorite");
        this.binding.favoriteButton.setIconResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_open);
        this.binding.favoriteButton.setOnClickListener(new FavoriteClickListener(favorite, this.binding.favoriteButton, new TaggedFunction(16, this, series)));

        if (series.lastReadLabel != null && !series.lastReadLabel.isEmpty()) {
            this.binding.lastReadText.setText(getString(R.string.last_read, series.lastReadLabel));
            this.binding.lastReadText.setVisibility(View.VISIBLE);
            this.binding.lastReadText.setOnClickListener(v -> jumpToLastReadChapter());
        } else {
            this.binding.lastReadText.setVisibility(View.GONE);
        }
    }

    /** Once the chapters are there, a requested jump goes to the last-read chapter. */
    private void onChaptersLoaded(ListLoadingState state) {
        if (state.getLoading() || state.getItems().isEmpty() || !this.jumpToLastRead) {
            return;
        }
        this.jumpToLastRead = false;
        jumpToLastReadChapter();
    }

    /** Shows the chapters tab scrolled to the chapter the user read last. */
    public final void jumpToLastReadChapter() {
        SeriesResult result = this.viewModel.getSeries().getValue();
        ListLoadingState state = this.viewModel.getChaptersState().getValue();
        if (result == null || state == null) {
            return;
        }
        String lastRead = ChapterNumberParser.formatTenths(result.series.lastReadChapter);
        List<Object> items = state.getItems();
        int index = -1;
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof ChapterDetails && lastRead.equals(((ChapterDetails) item).formatChapterNumber())) {
                index = i;
                break;
            }
        }
        this.viewModel.chapterIndex = index;
        TabLayout tabLayout = this.binding.tabLayout;
        TabLayout.Tab chaptersTab = tabLayout.getTabAt(TABS.indexOf(SeriesTab.CHAPTERS));
        if (chaptersTab != null && !chaptersTab.isSelected()) {
            tabLayout.selectTab(chaptersTab);
        }
        this.viewModel.getChapterMessages().setValue(ScrollToChapter.INSTANCE);
    }

    /** A cell of the series' cover rows. */
    public final RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommended_series, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The pages of the tabs, in the order of the given list. */
    public static final class SeriesPagerAdapter extends FragmentStateAdapter {
        private final List<SeriesTab> tabs;

        public SeriesPagerAdapter(FragmentActivity activity, List<SeriesTab> tabs) {
            super(activity);
            this.tabs = tabs;
        }

        @Override
        public Fragment createFragment(int position) {
            if (this.tabs.get(position) == SeriesTab.VOLUMES) {
                return new VolumeGridFragment();
            }
            if (this.tabs.get(position) == SeriesTab.RECOMMENDED) {
                Fragment recommended = new RecommendedSeriesFragment();
                recommended.setArguments(new Bundle());
                return recommended;
            }
            return new ChapterListFragment();
        }

        @Override
        public int getItemCount() {
            return this.tabs.size();
        }
    }
}
