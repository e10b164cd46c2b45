/*
 * Shows one manga chapter in a horizontal pager and keeps reading position, seek bar, toolbar,
 * bookmark and analytics in step with the page on screen. onCreate reads the launch intent, works
 * out the start page from saved state or stored progress, and stores a PageState in readerState
 * before building the pager adapter. Pager callbacks turn a pager item into a reading page by
 * mirroring it for right-to-left books. They then save progress, log milestones and can open the
 * next-up detail screen. Seek bar, menu, bookmark and reader-action input all move through
 * goToPage. currentPage counts spreads in landscape, while bookmarks and saved progress count
 * single pages, so values are halved or doubled when they cross between the two.
 */
package com.ixlator.android.vizmangalib.reader.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;
import com.ixlator.android.vizmangalib.ui.MangaViewPager;

import unnamed.SavedStateHolder;
import unnamed.ComponentProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import unnamed.Analytics;
import unnamed.AnalyticsEvent;
import unnamed.BaseMangaActivity;
import unnamed.ReaderCallbacks;
import unnamed.ChapterDetails;
import unnamed.Checks;
import unnamed.ClickableAreaFactory;
import unnamed.CloseDialogListener;
import unnamed.ContextInitializer;
import unnamed.CoroutineTask2;
import unnamed.DialogHolder;
import unnamed.DispatchRunnable2;
import unnamed.LoadMetadataRequest;
import unnamed.MangaPageViewModel;
import unnamed.MangaParser;
import unnamed.MemoryFlags;
import unnamed.PageChangedEvent;
import unnamed.PageLinksParser;
import unnamed.PageState;
import unnamed.PagingController;
import unnamed.PrefsUtils;
import unnamed.ReaderAction;
import unnamed.ReaderBinding;
import unnamed.SetEventAttributes;
import unnamed.SetOrientation;
import unnamed.ViewLookup;
import unnamed.PagingView;
import unnamed.ActivityComponentHolder;
import unnamed.PageObserver;
import unnamed.PageSelector;
import unnamed.ColorResolver;

public class ViewPagerReader extends BaseMangaActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, ReaderCallbacks, PagingController, ComponentProvider {
    /**
     * Lazily created dependency holder; volatile so the double-checked creation in getComponent
     * publishes a fully built object to other threads.
     */
    public volatile ActivityComponentHolder dependencyComponent;

    /**
     * Monitor guarding the one-time creation of dependencyComponent.
     */
    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Holder fetched in onCreateBase; onDestroy clears its extras, so it is only non-null after
     * creation ran with a ComponentProvider application.
     */
    public SavedStateHolder savedStateHolder;

    /**
     * Double-checked locking: the unlocked read skips the monitor once the holder exists, and the
     * second read inside the lock stops two threads from each creating one.
     */
    public final ActivityComponentHolder getComponent() {
        if (this.dependencyComponent == null) {
            synchronized (this.lock) {
                if (this.dependencyComponent == null) {
                    this.dependencyComponent = new ActivityComponentHolder((Activity) this);
                }
            }
        }
        return this.dependencyComponent;
    }

    public ViewPagerReader() {
        // Registers the initializer before any context exists, so it runs when the activity's
        // context first becomes available.
        addOnContextAvailableListener(new ContextInitializer(this, 15));
    }

    /**
     * Runs the superclass onCreate and then prepares the saved-state holder; onCreate calls this
     * before asking for any view model, so the holder's extras are in place by then.
     */
    public final void onCreateBase(Bundle bundle) {
        super.onCreate(bundle);
        // An invalid saved-state holder gets the default creation extras again
        if (getApplication() instanceof ComponentProvider
                && (this.savedStateHolder = getComponent().getSavedStateHolder()).isInvalid()) {
            this.savedStateHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public static final int DEFAULT_MODE = 0;
    public ReaderBinding binding;
    public PageLinksParser readerState;
    public ClickableAreaFactory pageAdapter;
    public MangaPageViewModel readerViewModel;

    public String mangaId;
    public String seriesId;
    public String seriesVanityUrl;
    /**
     * Label, volume and chapter value from the intent, passed unchanged with every progress save
     * and page-changed event.
     */
    public String lastReadLabel = null;
    public int lastReadVolume;
    public int lastReadChapterX10 = 0;

    /**
     * Page count from the intent; the pager has one more entry than this (see virtualPageCount).
     */
    public int numPages;
    public int fullNumPages;
    public boolean skipFirstPage = false;

    /**
     * numPages + 1, the number of pager entries in portrait; restored page indices are
     * range-checked against it.
     */
    public int virtualPageCount;
    /**
     * Analytics milestones in single-page units, derived from numPages in onCreate and checked in
     * onPageSelected.
     */
    public int fivePagesThreshold;
    public int firstQuartilePage;
    public int secondQuartilePage;
    public int thirdQuartilePage;

    /**
     * Each milestone event is sent at most once per activity instance; the flag is cleared when it
     * fires.
     */
    public boolean fivePagesEventPendingFlag = true;
    public boolean firstQuartileEventPending = true;
    public boolean secondQuartileEventPending = true;
    public boolean thirdQuartileEventPending = true;
    /**
     * Arms the next-up screen; cleared when it opens from the last page and set again in onResume,
     * so it opens at most once per visible session.
     */
    public boolean nextUpShown = true;
    public boolean allowBookmarks = true;
    public boolean isInitialControlsShown = false;

    public Bundle eventAttributes = null;
    public boolean isPreview;

    public ChapterDetails nextMangaInfo;
    public ChapterDetails nextGnInfo;
    public ChapterDetails parentMangaInfo;

    /**
     * Last state reported to onPageScrollStateChanged; onPageScrolled acts only while it equals 1.
     */
    public int scrollState = 0;

    public FrameLayout bookmarkFrame;
    public ImageButton bookmarkIcon;
    public ImageView ltrDirectionIcon;
    public ImageView rtlDirectionIcon;
    public MenuItem bookmarkMenuItem;
    public ConstraintLayout seekBarFrame;
    public SeekBar seekBar;
    public FrameLayout pageNumFrame;
    public TextView pageNumText;
    public MangaViewPager viewPager = null;

    /**
     * Reading position in pager units: a single page in portrait, a two-page spread index in
     * landscape.
     */
    public int currentPage = 0;
    /**
     * Bookmarked page in single-page units, or -1 when there is no bookmark; it is halved before
     * being compared with currentPage in landscape.
     */
    public int bookmarkPage = -1;
    /**
     * Page picked by the seek bar, applied through goToPage when the drag ends.
     */
    public int seekProgressPage = 0;
    /**
     * Cached inner track width of the seek bar; -1 means it has not been measured yet.
     */
    public int seekBarWidth = -1;
    public boolean isControlsVisible = false;
    public boolean hasHighMemory = false;
    public boolean isLandscape = false;
    public boolean isRightToLeft = true;
    public boolean isRemoteSource = false;
    public boolean isSubscriptionManga;

    public final Handler handler = new Handler();
    /**
     * Moment controls should hide, pushed 2 s ahead by every scheduleControlsHide call.
     */
    public long controlsHideTime = -1;
    public boolean isHideScheduled = false;
    public final DispatchRunnable2 hideControlsRunnable = new DispatchRunnable2(this, 14);
    /**
     * Previous position + offset seen by onPageScrolled, used to tell scroll direction.
     */
    public float lastScrollOffset = 0.0f;

    /**
     * Posts the hide runnable only if none is pending, so repeated calls leave one callback in the
     * queue and only move controlsHideTime forward to now + 2000 ms.
     */
    public final void scheduleControlsHide() {
        if (!this.isHideScheduled) {
            DispatchRunnable2 runnable = this.hideControlsRunnable;
            this.handler.postDelayed(runnable, 1000);
        }
        this.isHideScheduled = true;
        this.controlsHideTime = System.currentTimeMillis() + 2000;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getDelegate().requestWindowFeature(9);

        onCreateBase(bundle);

        // The factory comes from the overridden getDefaultViewModelProviderFactory, so the view
        // model is built through the Hilt-wrapped factory.
        ViewModelStore store = getViewModelStore();
        ViewModelProvider.Factory providerFactory = getDefaultViewModelProviderFactory();
        CreationExtras factory = getDefaultViewModelCreationExtras();
        Checks.checkNotNull(store, "store");
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, providerFactory, factory);

        Class<MangaPageViewModel> modelClass = MangaPageViewModel.class;
        String name = modelClass.getCanonicalName();
        // getCanonicalName is null for local and anonymous classes, and the key below could not be
        // formed without it.
        if (name == null) {
           throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // This key is the one ViewModelProvider.get(Class) builds itself, so other lookups of the
        // same class get this same instance.
        MangaPageViewModel viewModel = this.readerViewModel = viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name), modelClass);

        Point screenSize = PrefsUtils.getScreenSize(this);
        // Code 1 when width <= height (square counts as portrait), otherwise 2; isLandscape below
        // uses the same comparison.
        int orientationCode = screenSize.x <= screenSize.y ? 1 : 2;
        viewModel.dispatch(new SetOrientation(orientationCode));

        Point screenDimensions = PrefsUtils.getScreenSize(this);
        isLandscape = screenDimensions.x > screenDimensions.y;

        Window window = getWindow();
        int flags = android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setFlags(flags, flags);

        Intent intent = getIntent();
        mangaId = intent.getStringExtra("id");
        seriesId = intent.getStringExtra("SERIES_ID");
        seriesVanityUrl = intent.getStringExtra("SERIES_VANITYURL");
        lastReadLabel = intent.getStringExtra("LAST_READ_LABEL");
        lastReadVolume = intent.getIntExtra("LAST_READ_VOLUME", -1);
        lastReadChapterX10 = intent.getIntExtra("LAST_READ_CHX10", -1);

        // Quartile pages use integer division. With numPages 42 they come out as 10, 20 and 30,
        // and virtualPageCount is 43.
        fullNumPages = intent.getIntExtra("NUMPAGES_FULL", 0);
        numPages = intent.getIntExtra("NUMPAGES", 0);
        virtualPageCount = numPages + 1;
        firstQuartilePage = numPages / 4;
        secondQuartilePage = firstQuartilePage * 2;
        thirdQuartilePage = firstQuartilePage * 3;
        fivePagesThreshold = 5;
        // Short chapters lower the five-page milestone to the last page, e.g. numPages 3 gives
        // threshold 3.
        if (numPages < 5) {
            fivePagesThreshold = numPages;
        }

        isRightToLeft = intent.getBooleanExtra("RTL", true);
        isRemoteSource = intent.getBooleanExtra("REMOTE", false);
        isSubscriptionManga = intent.getBooleanExtra("SUBSCRIPTION_MANGA", false);
        allowBookmarks = intent.getBooleanExtra("ALLOW_BOOKMARKS", true);
        skipFirstPage = intent.getBooleanExtra("SKIP_FIRST_PAGE", false);
        isPreview = intent.getBooleanExtra("IS_PREVIEW", false);
        eventAttributes = intent.getBundleExtra("EVENT_ATTRIBUTES");

        // Both LiveData streams are tied to this activity's lifecycle, so their observers stop
        // with it.
        viewModel.chapterData.observe(this, new PageObserver(this, 0));
        viewModel.pageData.observe(this, new PageObserver(this, 1));

        MangaPageViewModel viewModelLocal = this.readerViewModel;
        String id = mangaId;
        Checks.checkNotNull(id, "mangaId");
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModelLocal);
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Starts the view model's load for this manga on the default dispatcher inside the view
        // model's scope, so the work is cancelled when the view model is cleared.
        BuildersKt.launch(scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new CoroutineTask2(viewModelLocal, id, null, 13));

        // Inflated without a parent so the root can be checked and then set as content view.
        View root = getLayoutInflater().inflate(R.layout.view_pager_manga_reader, null, false);

        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        // id2 follows the lookup chain and always holds the id being checked, so if any lookup
        // returns null the exception below names that view. A missing seek bar, for example,
        // reports reader_seekbar.
        int id2 = R.id.read_direction_ltr;
        ImageView readDirectionLtr = (ImageView) ViewLookup.find(root, R.id.read_direction_ltr);
        if (readDirectionLtr != null) {
            id2 = R.id.read_direction_rtl;
            ImageView readDirectionRtl = (ImageView) ViewLookup.find(root, R.id.read_direction_rtl);
            if (readDirectionRtl != null) {
                id2 = R.id.reader_bookmark_frame;
                FrameLayout bookmarkFrameView = (FrameLayout) ViewLookup.find(root, R.id.reader_bookmark_frame);
                if (bookmarkFrameView != null) {
                    id2 = R.id.reader_bookmark_icon;
                    ImageButton bookmarkIconButton = (ImageButton) ViewLookup.find(root, R.id.reader_bookmark_icon);
                    if (bookmarkIconButton != null) {
                        id2 = R.id.reader_seekbar;
                        AppCompatSeekBar seekBarView = (AppCompatSeekBar) ViewLookup.find(root, R.id.reader_seekbar);
                        if (seekBarView != null) {
                            id2 = R.id.reader_seekbar_frame;
                            ConstraintLayout seekBarFrameView = (ConstraintLayout) ViewLookup.find(root, R.id.reader_seekbar_frame);
                            if (seekBarFrameView != null) {
                                id2 = R.id.reader_seekbar_pagenum;
                                MaterialTextView pageNumTextView = (MaterialTextView) ViewLookup.find(root, R.id.reader_seekbar_pagenum);
                                if (pageNumTextView != null) {
                                    id2 = R.id.reader_seekbar_pagenum_frame;
                                    FrameLayout pageNumFrameView = (FrameLayout) ViewLookup.find(root, R.id.reader_seekbar_pagenum_frame);
                                    if (pageNumFrameView != null) {
                                        id2 = R.id.tb_reader;
                                        Toolbar tbReaderView = (Toolbar) ViewLookup.find(root, R.id.tb_reader);
                                        if (tbReaderView != null) {
                                            id2 = R.id.view_pager;
                                            MangaViewPager viewPagerView = (MangaViewPager) ViewLookup.find(root, R.id.view_pager);
                                            if (viewPagerView != null) {
                                                this.binding = new ReaderBinding(constraintLayout);
                                                setContentView(constraintLayout);
                                                int systemUiVisibility = 1;
                                                ((ConstraintLayout) this.binding.root).setSystemUiVisibility(systemUiVisibility);

                                                this.viewPager = (MangaViewPager) findViewById(R.id.view_pager);
                                                this.seekBarFrame = (ConstraintLayout) findViewById(R.id.reader_seekbar_frame);
                                                this.seekBar = (SeekBar) findViewById(R.id.reader_seekbar);
                                                Resources resources = getResources();
                                                // The progress drawable and start position follow
                                                // reading direction: right-to-left books start the
                                                // bar at 0, left-to-right at 100, until
                                                // updateSeekBarProgress sets the real value.
                                                int drawable1 = this.isRightToLeft ? R.drawable.seekbar_progress_style_r2l : R.drawable.seekbar_progress_style_l2r;
                                                Resources.Theme theme = getTheme();
                                                Drawable progressDrawable = ResourcesCompat.getDrawable(resources, drawable1, theme);
                                                this.seekBar.setProgressDrawable(progressDrawable);
                                                this.seekBar.setProgress(this.isRightToLeft ? 0 : 100);
                                                this.pageNumFrame = (FrameLayout) findViewById(R.id.reader_seekbar_pagenum_frame);
                                                this.pageNumText = (TextView) findViewById(R.id.reader_seekbar_pagenum);
                                                this.seekBar.setOnSeekBarChangeListener(this);
                                                this.rtlDirectionIcon = (ImageView) findViewById(R.id.read_direction_rtl);
                                                this.ltrDirectionIcon = (ImageView) findViewById(R.id.read_direction_ltr);
                                                this.bookmarkFrame = (FrameLayout) findViewById(R.id.reader_bookmark_frame);
                                                this.bookmarkIcon = (ImageButton) findViewById(R.id.reader_bookmark_icon);
                                                Toolbar toolbar = (Toolbar) findViewById(R.id.tb_reader);
                                                setSupportActionBar(toolbar);

                                                // Controls start hidden; onCreateOptionsMenu shows
                                                // them the first time the menu is built.
                                                ActionBar actionBar = getSupportActionBar();
                                                if (actionBar == null) {
                                                    Log.w("ViewPagerReader", "actionBar null.");
                                                } else {
                                                    actionBar.hide();
                                                    this.isControlsVisible = false;
                                                }

                                                // Cleared when orientation changed since the state
                                                // was saved, which stops onCreate re-sending the
                                                // event attributes in that case.
                                                int copyFlag = 1;
                                                if (bundle != null) {
                                                    // Saved state is used only if it belongs to the same
                                                    // manga; otherwise currentPage stays 0.
                                                    int restoredPage = bundle.getInt("SELECTED_VIRTUAL_PAGE");
                                                    boolean restoredLandscapeState = bundle.getBoolean("LANDSCAPE_MODE");
                                                    String restoredMangaId = bundle.getString("id");

                                                    if (restoredMangaId != null && restoredMangaId.equals(this.mangaId)) {
                                                        // Spread count is the ceiling of virtualPageCount /
                                                        // 2. With 43 entries that is 22 spreads, so
                                                        // landscape indices 0..21 are valid.
                                                        int maxLandscapePage = this.virtualPageCount;
                                                        if (maxLandscapePage % 2 == 0) {
                                                            maxLandscapePage /= 2;
                                                        } else {
                                                            maxLandscapePage = maxLandscapePage / 2 + 1;
                                                        }
                                                        boolean isValidPage = restoredLandscapeState
                                                                ? restoredPage >= 0 && restoredPage <= maxLandscapePage - 1
                                                                : restoredPage >= 0 && restoredPage <= this.virtualPageCount - 1;
                                                        if (isValidPage) {
                                                            // Converts between units when the device turned:
                                                            // spread 5 becomes page 10 in portrait, and page 11
                                                            // becomes spread 5 in landscape.
                                                            if (this.isLandscape != restoredLandscapeState) {
                                                                restoredPage = restoredLandscapeState
                                                                        ? restoredPage * 2
                                                                        : restoredPage / 2;
                                                            }
                                                            this.currentPage = restoredPage;
                                                        }
                                                        if (this.isLandscape != restoredLandscapeState) {
                                                            copyFlag = 0;
                                                        }
                                                    }
                                                } else {
                                                    // Stored progress is in single-page units, so
                                                    // landscape halves it; a negative value is kept
                                                    // unchanged.
                                                    int lastReadPage = MangaParser.loadLastReadPage(this, this.mangaId);
                                                    if (lastReadPage >= 0 && this.isLandscape) {
                                                        lastReadPage /= 2;
                                                    }
                                                    this.currentPage = lastReadPage;
                                                    // A stored page at or beyond numPages restarts the
                                                    // chapter from 0.
                                                    if (this.currentPage >= this.numPages) {
                                                        this.currentPage = 0;
                                                    }
                                                }

                                                // Skips page 0 in portrait by starting on page 1; in
                                                // landscape, spread 0 already holds page 1.
                                                if (this.currentPage == 0 && this.skipFirstPage) {
                                                    this.currentPage = this.isLandscape ? 0 : 1;
                                                }

                                                // getMemoryClass returns the per-app heap limit in
                                                // megabytes; above 42 the pager keeps two pages on
                                                // each side, otherwise one, and the global
                                                // MemoryFlags.lowMemory is set to match.
                                                int memoryClass = ((ActivityManager) getSystemService("activity")).getMemoryClass();
                                                if (memoryClass > 42) {
                                                    this.viewPager.setOffscreenPageLimit(2);
                                                    this.hasHighMemory = true;
                                                    MemoryFlags.lowMemory = false;
                                                } else {
                                                    this.viewPager.setOffscreenPageLimit(1);
                                                    this.hasHighMemory = false;
                                                    MemoryFlags.lowMemory = true;
                                                }

                                                PageLinksParser readerSt = this.readerState;
                                                String mangaId = this.mangaId;
                                                boolean isSubscriptionManga = this.isSubscriptionManga;
                                                int virtualPageCount = this.virtualPageCount;
                                                boolean isLandscape = this.isLandscape;
                                                boolean isRightToLeft = this.isRightToLeft;
                                                boolean isRemoteSource = this.isRemoteSource;
                                                int currentPage = this.currentPage;
                                                Checks.checkNotNull(mangaId, "mangaId");
                                                // The adapter, pager mapping and goToPage all read
                                                // this PageState, so it must be stored before the
                                                // adapter is created.
                                                readerSt.defaultState = new PageState(mangaId, isSubscriptionManga, virtualPageCount, isLandscape, isRightToLeft, isRemoteSource, currentPage);
                                                PageSelector pageLoader = new PageSelector(this, 6);
                                                FragmentManager fragmentManager = getSupportFragmentManager();
                                                PageLinksParser readerState = this.readerState;
                                                ClickableAreaFactory adapter = new ClickableAreaFactory(fragmentManager, readerState, this, pageLoader);
                                                this.pageAdapter = adapter;

                                                this.viewPager.setAdapter(adapter);
                                                // Needs pageAdapter, so it must follow the adapter
                                                // assignment above.
                                                updateSeekBarProgress();

                                                PagingView pager = this.viewPager;
                                                PageLinksParser readerSt2 = this.readerState;
                                                int currentPage2 = this.currentPage;
                                                PageState state = readerSt2.defaultState;
                                                // Right-to-left books mirror the page into a pager
                                                // item. With lastIndex 43, page 0 is item 42 and
                                                // page 42 is item 0.
                                                int targetPage = state.isRightToLeft ? state.lastIndex - currentPage2 - 1 : currentPage2;
                                                pager.setCurrentItem(targetPage);

                                                // Attached after the first setCurrentItem, so the
                                                // initial position does not go through
                                                // onPageSelected.
                                                this.viewPager.setOnPageChangeListener(this);

                                                MangaPageViewModel viewModelLocal2 = this.readerViewModel;
                                                PageState state2 = this.readerState.defaultState;
                                                boolean isRemoteSourceState = state2.isRemoteSource;
                                                String mangaIdState = state2.mangaId;
                                                // Asks the view model for this manga's metadata,
                                                // using the id and source flag just stored in
                                                // PageState.
                                                viewModelLocal2.dispatch(new LoadMetadataRequest(mangaIdState, isRemoteSourceState));

                                                int currentPageVirtual = this.currentPage;
                                                boolean isLandscapeMode = this.isLandscape;
                                                // Events report single pages, so a landscape spread
                                                // index is doubled (spread 4 is page 8).
                                                int virtualPageNum = isLandscapeMode ? currentPageVirtual * 2 : currentPageVirtual;

                                                MangaPageViewModel viewModelFinal = this.readerViewModel;
                                                
                                                PageChangedEvent pageChangedEvent = new PageChangedEvent(
                                                        virtualPageNum,
                                                        isLandscapeMode,
                                                        this.mangaId,
                                                        this.seriesId,
                                                        this.seriesVanityUrl,
                                                        this.lastReadLabel,
                                                        this.lastReadVolume,
                                                        this.lastReadChapterX10,
                                                        this.numPages);
                                                viewModelFinal.dispatch(pageChangedEvent);

                                                if (copyFlag != 0) {
                                                    MangaPageViewModel viewModelForEvent = this.readerViewModel;
                                                    Bundle eventAttrsLocal = this.eventAttributes;
                                                    viewModelForEvent.dispatch(new SetEventAttributes(eventAttrsLocal));
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String name2 = root.getResources().getResourceName(id2);
        throw new NullPointerException("Missing required view with ID: ".concat(name2));
    }

    /**
     * Moves the pager to a page in pager units without animation, records it in PageState, shows
     * the toolbar and refreshes title, bookmark and seek bar. Synchronized on the activity, so
     * concurrent callers apply their jumps one at a time.
     */
    public final synchronized void goToPage(int page) {
        PageState state = this.readerState.defaultState;
        state.currentPage = page;

        PagingView pagingView = this.viewPager;
        PageLinksParser stateHolder = this.readerState;
        PageState pageState = stateHolder.defaultState;
        // Same right-to-left mirroring as in onCreate.
        int targetPage = pageState.isRightToLeft ? pageState.lastIndex - page - 1 : page;

        boolean isHighMemory = this.hasHighMemory;
        pagingView.setCurrentItem(targetPage, false);

        updateTitle(page);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Log.w("ViewPagerReader", "actionBar null.");
        } else {
            actionBar.show();
            this.isControlsVisible = true;
        }

        updateBookmarkUi();
        updateSeekBarProgress();
    }

    /**
     * Does nothing until onCreateOptionsMenu has stored the bookmark item. It then sets the menu
     * title and places the bookmark marker above the seek bar.
     */
    public final void updateBookmarkUi() {
        MenuItem menuItem = this.bookmarkMenuItem;
        if (menuItem == null) {
            return;
        }

        boolean allowBm = this.allowBookmarks;
        menuItem.setVisible(allowBm);

        int currentPageIndex2 = this.bookmarkPage;
        boolean isLand = this.isLandscape;
        // The bookmark is stored in single pages, so landscape halves it to compare with
        // currentPage; -1 stays -1.
        int displayPage = (currentPageIndex2 >= 0 && isLand) ? (currentPageIndex2 / 2) : currentPageIndex2;

        String titleStr;
        // On the bookmarked page the menu offers clearing, anywhere else it offers bookmarking;
        // onOptionsItemSelected toggles the same way.
        if (displayPage == this.currentPage) {
            titleStr = getString(R.string.clear);
        } else {
            titleStr = getString(R.string.bookmark);
        }

        SpannableString spannable = new SpannableString(titleStr);
        spannable.setSpan(new ForegroundColorSpan(getColor(R.color.reader_close_button)), 0, spannable.length(), 0);
        this.bookmarkMenuItem.setTitle(spannable);

        // The marker shows only when a bookmark exists and the controls are visible.
        if (this.bookmarkPage == -1) {
            this.bookmarkFrame.setVisibility(View.GONE);
            return;
        } else {
            int vis = this.isControlsVisible ? View.VISIBLE : View.GONE;
            this.bookmarkFrame.setVisibility(vis);
        }

        int trackWidth = this.seekBarWidth;
        // The track width is measured once, the first time it is needed, and reused afterwards.
        if (trackWidth < 0) {
            SeekBar sb = this.seekBar;
            trackWidth = sb.getWidth() - sb.getPaddingLeft() - sb.getPaddingRight();
            this.seekBarWidth = trackWidth;
        }

        int totalPages = this.pageAdapter.getPageCount();
        // Fraction of the way through the pager, e.g. page 10 of 21 pages gives 0.5.
        float progress = (float) displayPage / (totalPages - 1);

        // The bookmark icon sits inside the seek bar track, leaving an inset at each end
        int marginLeft;
        // Right-to-left uses the mirrored fraction. With a 1000 px track and progress 0, the
        // margin is 908.47 + 50.55 = 959 px. Left-to-right at progress 0 is just the 50 px inset.
        if (this.isRightToLeft) {
            double innerMargin = trackWidth * 0.05055;
            double slideRange = trackWidth * 0.90847;
            marginLeft = (int) (slideRange * (1.0 - progress) + innerMargin);
        } else {
            double innerMargin = trackWidth * 0.05055;
            double slideRange = trackWidth * 0.90847;
            marginLeft = (int) (slideRange * progress + innerMargin);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.bookmarkIcon.getLayoutParams();
        params.setMargins(marginLeft, 0, 0, 0);
        this.bookmarkIcon.setLayoutParams(params);
    }

    /**
     * Maps currentPage onto a 0-1000 progress scale, reversed for right-to-left, and syncs
     * seekProgressPage. With 21 pages and page 5, that gives 250 left-to-right or 750
     * right-to-left.
     */
    public final void updateSeekBarProgress() {
        int progressValue = this.isRightToLeft
                ? (int) (1000.0 - (this.currentPage * 1000.0 / (this.pageAdapter.getPageCount() - 1.0f)))
                : (int) (this.currentPage * 1000.0 / (this.pageAdapter.getPageCount() - 1.0f));
        this.seekBar.setProgress(progressValue);
        this.seekProgressPage = this.currentPage;
    }

    public final void updateTitle(int page) {
        String text;
        // One less than the PageState page count; portrait clamps to it below, so with a page
        // count of 43, page 42 reads "42 of 42".
        int totalPages = this.readerState.defaultState.pageCount - 1;

        // Pages are counted from 1 for the reader; the page past the last one keeps the last number.
        if (this.readerState.defaultState.isLandscape) {
            // A landscape spread shows two page numbers. Spread 3 is labelled "7-8".
            int left = page * 2;
            text = (left + 1) + "-" + (left + 2) + " of " + totalPages;
        } else {
            text = Math.min(page + 1, totalPages) + " of " + totalPages;
        }

        // Previews add a suffix, and it includes the full page count when the full chapter is
        // longer than the pages given here.
        if (this.isPreview) {
            if (this.fullNumPages > this.numPages) {
                text = new StringBuilder(text).append(" ")
                        .append(getString(R.string.title_preview_of_pages_suffix, this.fullNumPages)).toString();
            } else {
                text = new StringBuilder(text).append(" ")
                        .append(getString(R.string.title_preview_suffix)).toString();
            }
        }

        getLayoutInflater();

        ActionBar actionBar = getSupportActionBar();
        boolean prefEnabled = PrefsUtils.enabled;
        actionBar.setTitle(text);
    }

    /**
     * Runs an action from page content: opens a manga's detail screen, jumps to a page, or opens a
     * link in a viewer. Unknown actions are ignored, and a null action string throws from the
     * switch.
     */
    public final void handleReaderAction(final ReaderAction action) {
        String value = action.action;
        String extra = action.args;

        switch (value) {
            case "goToDetails": {
                Intent detailIntent = new Intent(this, MangaDetailActivity.class);
                detailIntent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", extra);
                startActivity(detailIntent);
                break;
            }
            case "goToPage": {
                this.setControlsVisible(true);
                // The argument is a single-page number, halved for landscape spreads. Non-numeric
                // text throws NumberFormatException.
                int targetIdx = Integer.parseInt(extra);
                if (targetIdx >= 0 && this.isLandscape) {
                    targetIdx /= 2;
                }
                goToPage(targetIdx);
                this.scheduleControlsHide();
                break;
            }
            case "goToBrowser": {
                Uri uri = Uri.parse(extra);
                Intent browserIntent = new Intent("android.intent.action.VIEW", uri);
                startActivity(browserIntent);
                break;
            }
        }

        action.toString();
    }


    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float newPos = (float) position + positionOffset;
        int index;

        PageState state = this.readerState.defaultState;
        if (!state.isRightToLeft) {
            index = position;
        }
        else {
            int lastIndex = state.lastIndex;
            // Right-to-left mirroring of the pager item into a reading index, as in onCreate.
            index = lastIndex + (position * -1) - 1;
        }

        // True when position + offset grew since the last callback, inverted for left-to-right
        // books.
        boolean isForeward = true;
        if (newPos <= this.lastScrollOffset) {
            isForeward = false;
        }
        if (!this.isRightToLeft) {
            isForeward = !isForeward;
        }
        // Updated before the drag check, so the comparison also follows settling scrolls.
        this.lastScrollOffset = newPos;

        if (this.scrollState != 1) {
            return;
        }

        // Fires when the drag rests exactly on the last reading index, and only once until
        // onResume re-arms it.
        if (positionOffsetPixels == 0 && index == this.readerState.defaultState.lastIndex - 1 && this.nextUpShown) {
            this.nextUpShown = false;

            ChapterDetails nextManga = this.nextMangaInfo;
            // First choice: a next title that can be bought and is accessible opens in preview
            // context.
            if (nextManga != null && nextManga.canPurchase(this) && this.nextMangaInfo.isAccessible()) {
                Intent intent = new Intent(this, MangaDetailActivity.class);
                intent.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_GN_PREVIEW");
                String mangaCommonId = this.nextMangaInfo.mangaCommonId;
                intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaCommonId);
                startActivity(intent);
            } else if (this.nextMangaInfo != null && this.nextMangaInfo.isChapter
                    && ((this.parentMangaInfo != null && this.parentMangaInfo.isAccessible())
                    || (this.nextGnInfo != null && this.nextGnInfo.isAccessible() && this.nextGnInfo.chapterNumberTenths <= this.nextMangaInfo.chapterNumberTenths + 15))) {
                Intent intent = new Intent(this, MangaDetailActivity.class);
                intent.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_NEXT_CH");
                if (this.nextGnInfo != null && this.nextGnInfo.isAccessible() && this.nextGnInfo.chapterNumberTenths <= this.nextMangaInfo.chapterNumberTenths + 15) {
                    intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", this.nextGnInfo.mangaCommonId);
                }
                if (this.parentMangaInfo != null && this.parentMangaInfo.isAccessible()) {
                    intent.putExtra("MANGA_DETAIL_EXTRA_PARENT_MANGA_ID", this.parentMangaInfo.mangaCommonId);
                }
                startActivity(intent);
            } else if (this.nextGnInfo != null && this.nextGnInfo.isAccessible()) {
                Intent intent = new Intent(this, MangaDetailActivity.class);
                intent.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_NEXT_GN");
                if (this.nextGnInfo != null && this.nextGnInfo.isAccessible()) {
                    String mangaCommonId2 = this.nextGnInfo.mangaCommonId;
                    intent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", mangaCommonId2);
                }
                startActivity(intent);
            }
            // Logged whether or not any next-up screen opened.
            Analytics.logEvent(this, AnalyticsEvent.READER_COMPLETE, this.eventAttributes);
            return;
        }

        boolean prefEnabled = PrefsUtils.enabled;
        SharedPreferences authPreferences = this.getSharedPreferences("AUTH_PREFRENCES", 0);
        // Instructions appear only if the stored flag is unset. The reader must also be at index 0
        // with no offset, or moving forward from page 1 in portrait when the first page is
        // skipped.
        if ((authPreferences == null ? true : !authPreferences.getBoolean("did_show_reader_instructions", false))
                && ((index == 0 && positionOffsetPixels == 0)
                || (1 == this.currentPage && isForeward && this.skipFirstPage && !this.isLandscape))) {

            SharedPreferences preferences = this.getSharedPreferences("AUTH_PREFRENCES", 0);
            if (preferences == null) {
                Log.w(PrefsUtils.TAG, "authPreferences null.");
            } else {
                SharedPreferences.Editor editor = preferences.edit();
                // The flag is written before the dialog opens, so it does not show again.
                editor.putBoolean("did_show_reader_instructions", true);
                editor.apply();
            }

            WebView webView = new WebView(this);
            WebSettings settings = webView.getSettings();
            settings.setSaveFormData(false);
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(false);
            settings.setMinimumFontSize(this.getResources().getInteger(R.integer.webViewMinimumFontSize));

            // The instruction page is picked from the activity's direction field, not from
            // PageState.
            if (isRightToLeft) {
                webView.loadUrl("file:///android_asset/reader_instructions.html");
            } else {
                webView.loadUrl("file:///android_asset/reader_instructions_ltr.html");
            }

            CloseDialogListener listener = new CloseDialogListener(10);

            ProgressDialog progressDialog = DialogHolder.progressDialog;
            String positiveBtnText = "Close";

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(webView);
            builder.setPositiveButton(positiveBtnText, listener);
            builder.show();
        }

    }

    @Override
    public final void onPageSelected(int i) {
        int newPage = i;
        PageState pageState = this.readerState.defaultState;
        if (pageState.isRightToLeft) {
            int lastIndex = pageState.lastIndex;
            newPage = lastIndex + (i * -1) - 1;
        }
        this.currentPage = newPage;

        // Landing on page 0 in portrait while skipping it jumps to page 1, and that jump selects a
        // page again through this method.
        if (newPage == 0 && this.skipFirstPage && !this.isLandscape) {
            goToPage(1);
        }

        updateTitle(this.currentPage);
        updateSeekBarProgress();

        int trueNewPage = this.currentPage;
        // Progress and milestones are measured in single pages, so a landscape spread index is
        // doubled.
        if (this.isLandscape) {
            trueNewPage *= 2;
        }
        // Pages past the first are saved. For a chapter with more than one page, landing on page 0
        // or 1 removes the stored entry instead, so reopening starts at the beginning.
        if (trueNewPage > 1 || this.numPages <= 1) {
            if (trueNewPage > 0) {
                String tempMangaId = this.mangaId;
                String seriesIdTemp = this.seriesId;
                String seriesUri = this.seriesVanityUrl;
                String label = this.lastReadLabel;

                MangaParser.saveReadingProgress(this, trueNewPage, this.isLandscape, tempMangaId, seriesIdTemp, seriesUri,
                        label, this.lastReadVolume, this.lastReadChapterX10, this.numPages, false);
            }
        } else {
            String mangaIdTemp = this.mangaId;
            Checks.checkNotNull(mangaIdTemp, "mangaId");
            SharedPreferences sharedPref = this.getSharedPreferences("last_read_page_for_manga", 0);
            SharedPreferences.Editor editor = sharedPref.edit();
            String key = "id".concat(mangaIdTemp);
            editor.remove(key);
            editor.apply();
        }

        AnalyticsEvent event;
        // Checks third, then second, then first quartile, so one call logs at most one of them.
        // Each window spans the quartile page plus two, which still matches when landscape steps
        // by two. With numPages 8, spread 2 is page 4 and hits the second quartile.
        if (!this.thirdQuartileEventPending || trueNewPage < this.thirdQuartilePage || trueNewPage > this.thirdQuartilePage + 2) {
            if (!this.secondQuartileEventPending || trueNewPage < this.secondQuartilePage || trueNewPage > this.secondQuartilePage + 2) {
                if (this.firstQuartileEventPending && trueNewPage >= this.firstQuartilePage && trueNewPage <= this.firstQuartilePage + 2) {
                    this.firstQuartileEventPending = false;
                    event = AnalyticsEvent.READER_FIRST_QUARTILE;
                } else {
                    event = null;
                }
            } else {
                this.secondQuartileEventPending = false;
                event = AnalyticsEvent.READER_SECOND_QUARTILE;
            }
        } else {
            this.thirdQuartileEventPending = false;
            event = AnalyticsEvent.READER_THIRD_QUARTILE;
        }

        if (event != null) {
            Analytics.logEvent(this, event, this.eventAttributes);
        }
        // The five-page milestone is checked on its own, so it can fire in the same call as a
        // quartile.
        if (this.fivePagesEventPendingFlag && trueNewPage >= this.fivePagesThreshold && trueNewPage <= this.fivePagesThreshold + 2) {
            this.fivePagesEventPendingFlag = false;
            Analytics.logEvent(this, AnalyticsEvent.READER_5_PAGES, this.eventAttributes);
        }
    }


    @Override
    public void onClick(View v) {
        boolean reverseControlsState = !this.isControlsVisible;
        this.setControlsVisible(reverseControlsState);
    }

    /**
     * Shows or hides the toolbar and seek bar frame, refreshing the title first when showing.
     * Showing also starts the auto-hide timer, and the bookmark marker is updated either way.
     */
    public final void setControlsVisible(boolean controlsVisible) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar == null) {
            Log.w("ViewPagerReader", "actionBar null.");
        } else if (controlsVisible) {
            int page = this.currentPage;
            updateTitle(page);
            actionBar.show();
            this.isControlsVisible = true;
            // The frame is made INVISIBLE rather than GONE when hidden, so it keeps its space in
            // the layout.
            this.seekBarFrame.setVisibility(View.VISIBLE);
            this.scheduleControlsHide();
        } else {
            actionBar.hide();
            this.isControlsVisible = false;
            this.seekBarFrame.setVisibility(View.INVISIBLE);
        }

        this.updateBookmarkUi();
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            this.seekBar.setProgress(progress);
        }

        int denominator;
        if (this.isRightToLeft) {
            denominator = this.pageAdapter.getPageCount() - 1;
            this.seekProgressPage = (int) ((1000.0 - progress) * denominator / 1000.0);
        } else {
            this.seekProgressPage =  (int) ((float) (this.pageAdapter.getPageCount() - 1) * progress / 1000.0);
        }
        int seekVal = this.seekProgressPage;
        // The bubble shows the doubled index in landscape and is not shifted by one.
        if (this.isLandscape) {
            seekVal *= 2;
        }
        int seekString = seekVal;
        String strVal = String.valueOf(seekString);
        this.pageNumText.setText(strVal);
        // A drag keeps the controls up by pushing back the hide deadline.
        if (fromUser) {
            this.scheduleControlsHide();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        pageNumFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        pageNumFrame.setVisibility(View.INVISIBLE);
        // The page is applied only when the drag ends, not while it moves.
        goToPage(seekProgressPage);
    }

    /**
     * Jumps to the stored bookmark, halving it for landscape; -1 (no bookmark) is passed through
     * unchanged.
     */
    public void jumpToBookmark(View v) {
        int page = this.bookmarkPage;
        boolean isLandscape = this.isLandscape;
        int bookmarkPage;
        if (page >= 0 && isLandscape) {
            bookmarkPage = page / 2;
        } else {
            bookmarkPage = page;
        }
        goToPage(bookmarkPage);
        this.scheduleControlsHide();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.manga_reader_menu, menu);
        Drawable icon = menu.findItem(R.id.close_reader).getIcon();
        int color = ColorResolver.getColor(this, R.color.reader_close_button);
        icon.setTint(color);
        menu.findItem(R.id.close_reader).setIcon(icon);
        this.bookmarkMenuItem = menu.findItem(R.id.bookmark);
        updateBookmarkUi();

        if (!this.isInitialControlsShown) {
            boolean newVisibility = !this.isControlsVisible;
            setControlsVisible(newVisibility);
            this.isInitialControlsShown = true;
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        int itemId = item.getItemId();

        if (itemId == R.id.bookmark) {
            // The stored bookmark is halved in landscape so it can be compared with currentPage.
            int bookmarkVal = this.bookmarkPage;
            boolean isLandscape = this.isLandscape;
            int newVal = bookmarkVal;
            if (bookmarkVal >= 0) {
                newVal = bookmarkVal;
                if (isLandscape) {
                    newVal = bookmarkVal / 2;
                }
            }

            int currentVal = this.currentPage;
            // Bookmarking a different page stores currentPage in single-page units; bookmarking
            // the same page clears it to -1.
            if (newVal != currentVal) {
                newVal = currentVal;
                if (isLandscape) {
                    newVal = currentVal * 2;
                }
                this.bookmarkPage = newVal;
            } else {
                this.bookmarkPage = -1;
            }

            updateBookmarkUi();

            // Queues a metadata update carrying the manga id and the new bookmark value, which can
            // be -1.
            Intent intent = new Intent(this, RefreshIxlaTorMetadata.class);
            intent.putExtra("METADATA_TAG", 5);
            intent.putExtra("manga_id", this.mangaId);
            intent.putExtra("pagenum", this.bookmarkPage);
            RefreshIxlaTorMetadata.enqueue(this, intent);
        }
        else if (itemId == R.id.close_reader) {
            finish();
        }
        else {
            result = super.onOptionsItemSelected(item);
        }
        // Runs for every menu item, including close and items passed to the superclass.
        this.scheduleControlsHide();
        return result;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Analytics.logScreen(this, "Reader", this.eventAttributes);
        this.nextUpShown = true;
    }

    @Override
    public final void onPause() {
        super.onPause();

        boolean isLandscape = false;
        int currentPage = this.currentPage;
        if (this.isLandscape) {
            isLandscape = true;
            currentPage = currentPage * 2;
        }

        MangaParser.saveReadingProgress(this, currentPage, isLandscape, this.mangaId, this.seriesId,
                this.seriesVanityUrl, this.lastReadLabel, this.lastReadVolume, this.lastReadChapterX10,
                this.numPages, true);
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
        this.scrollState = i;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHolder holder = this.savedStateHolder;
        if (holder != null) {
            holder.setExtras(null);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString("id", this.mangaId);
        savedInstanceState.putBoolean("LANDSCAPE_MODE", this.isLandscape);
        savedInstanceState.putInt("SELECTED_VIRTUAL_PAGE", this.currentPage);
    }

    @Override
    public final Object generatedComponent() {
        ActivityComponentHolder component = getComponent();
        return component.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
        ViewModelProvider.Factory wrapped = DefaultViewModelFactories.getActivityFactory(this, factory);
        return wrapped;
    }
}
