/*
 * Runs a full-screen paged reader for one manga, driven by intent extras that give the id, page
 * counts, reading direction and feature flags. onCreate restores or loads the current page, builds
 * the pager adapter and seek bar, then saves progress; from then on pager callbacks, seek bar
 * drags, bookmark jumps and actions all funnel into currentPage. That field drives the title, the
 * seek bar position, the bookmark marker, saved reading progress and one-time milestone events. In
 * landscape each virtual page holds two pages, so user-facing and stored page numbers are twice
 * the virtual index. Control visibility is tracked in controlsVisible, and auto-hide timing is
 * shared through handler, controlsHideTime and hideScheduled.
 */
package com.ixlator.android.vizmangalib.activities;

import android.app.ActivityManager;
import android.content.Context;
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
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.mangadetail.activity.MangaDetailActivity;
import com.ixlator.android.vizmangalib.services.RefreshIxlaTorMetadata;
import com.ixlator.android.vizmangalib.ui.MangaViewPager;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BitmapPolicy;
import unnamed.Chapter;
import unnamed.ChapterQuery;
import unnamed.ContextColors;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener;
import unnamed.DialogParams;
import unnamed.DrawableLoader;
import unnamed.DrawableTint;
import unnamed.EventLogger;
import unnamed.LazyValue;
import unnamed.ModelProvider;
import unnamed.PageChangeListener;
import unnamed.ReaderAction;
import unnamed.ReaderActionBar;
import unnamed.ReaderEvent;
import unnamed.ReaderObserver;
import unnamed.ReaderPageHost;
import unnamed.ReaderPagerAdapter;
import unnamed.ReaderTask;
import unnamed.ReaderViewModel;
import unnamed.ReadingProgress;
import unnamed.TextUtil;

/**
 * Serves as its own click, seek bar and page change listener, and is handed to the adapter as the
 * page host.
 */
public class ViewPagerReader extends BaseActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener,
        PageChangeListener, ReaderPageHost {

    /**
     * Virtual index of the first page; onPageSelected compares against it to apply skipFirstPage.
     */
    public static final int START_PAGE = 0;

    public String mangaId;
    public String seriesId;
    public String seriesVanityUrl;

    public String lastReadLabel = null;
    public int lastReadVolume;
    public int lastReadChapterX10 = 0;

    public boolean subscriptionManga;

    public Chapter currentChapter;
    public Chapter parentChapter;
    public Chapter nextChapter;

    public ReaderPagerAdapter pagerAdapter;

    /**
     * Only used for the preview title suffix, where a value larger than numPages is shown as the
     * full length.
     */
    public int numPagesFull;
    public int numPages;
    public int virtualPageCount;
    public int fivePagesThreshold;
    public int firstQuartilePage;
    public int secondQuartilePage;
    public int thirdQuartilePage;
    public boolean skipFirstPage = false;
    /**
     * Each of these four flags stays true until its milestone event has been logged, so each event
     * fires at most once per activity instance.
     */
    public boolean reachedFivePages = true;
    public boolean reachedFirstQuartile = true;
    public boolean reachedSecondQuartile = true;
    public boolean reachedThirdQuartile = true;
    /**
     * True while the end-of-book navigation may still fire; cleared when it fires and re-armed in
     * onResume.
     */
    public boolean nextUpShown = true;

    public boolean allowBookmarks = true;
    public int currentPage = START_PAGE;
    /**
     * Bookmarked page in user units (doubled in landscape), or -1 when there is no bookmark.
     */
    public int bookmarkPage = -1;
    /**
     * Page picked by the seek bar, in virtual units; applied when the drag ends.
     */
    public int seekPage = START_PAGE;
    public boolean isPreview;

    public MangaViewPager viewPager = null;
    public ConstraintLayout controlsFrame;
    public SeekBar seekBar;
    /**
     * Usable seek bar width in pixels, measured lazily by updateBookmarkUi; -1 until then.
     */
    public int seekBarWidth = -1;
    public FrameLayout seekBarPageNumFrame;
    public TextView pageNumText;
    public ImageView rtlDirectionIcon;
    public ImageView ltrDirectionIcon;
    public FrameLayout bookmarkFrame;
    public ImageButton bookmarkIcon;

    public Bundle eventAttributes = null;

    public boolean controlsVisible = false;
    public boolean highMemoryDevice = false;
    public boolean landscapeMode = false;
    public boolean rightToLeft = true;
    public boolean remote = false;
    private static final int CONTROLS_AUTOHIDE_DELAY_MILLIS = 2000;

    public final Handler handler = new Handler();
    public long controlsHideTime = -1;    // time in ms at which controls will be hidden (if no touch)
    /**
     * Set when hideControlsRunnable has been posted, so further calls only push controlsHideTime
     * forward.
     */
    public boolean hideScheduled = false;
    public final ReaderTask hideControlsRunnable = new ReaderTask(this, 0);

    /**
     * Last state passed to onPageScrollStateChanged; onPageScrolled acts only while it is 1.
     */
    public int scrollState = 0;
    /**
     * Previous position plus offset seen by onPageScrolled, compared with the new one to get the
     * drag direction.
     */
    public float lastPageOffset = 0f;
    /**
     * Lets onCreateOptionsMenu show the controls only on the first menu creation.
     */
    public boolean menuCreated = false;

    public ViewPagerReader() {
        super(1);
    }

    /**
     * Reads the intent, restores or derives the start page, then wires views, adapter and
     * listeners; the adapter must exist before updateSeekBar and setCurrentItem, which read its
     * pageCount and reversed flag.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // 9: action bar overlay window feature
        getDelegate().requestWindowFeature(9);
        super.onCreate(savedInstanceState);

        Point screenSize = AppUtils.getScreenSize(this);
        // Landscape when the screen is wider than tall; this decides the two-pages-per-view
        // mapping.
        landscapeMode = screenSize.x > screenSize.y;

        // Hide the status bar
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        // The id extra is a precondition: the mid.equals call below throws if it is missing.
        mangaId = intent.getStringExtra("id");
        seriesId = intent.getStringExtra("SERIES_ID");
        seriesVanityUrl = intent.getStringExtra("SERIES_VANITYURL");
        lastReadLabel = intent.getStringExtra("LAST_READ_LABEL");
        // -1 marks an absent volume or chapter; the values are only passed on to saveLastReadPage.
        lastReadVolume = intent.getIntExtra("LAST_READ_VOLUME", -1);
        lastReadChapterX10 = intent.getIntExtra("LAST_READ_CHX10", -1);

        numPagesFull = intent.getIntExtra("NUMPAGES_FULL", 0);
        numPages = intent.getIntExtra("NUMPAGES", 0);
        // The adapter gets one more slot than numPages.
        virtualPageCount = numPages + 1;
        // Integer quartiles: 30 pages give 7, 14 and 21; fewer than 4 pages make all three 0.
        firstQuartilePage = numPages / 4;
        secondQuartilePage = firstQuartilePage * 2;
        thirdQuartilePage = firstQuartilePage * 3;
        fivePagesThreshold = 5;
        // Short books lower the five-page milestone to their length, e.g. 3 pages give a threshold
        // of 3.
        if (numPages < 5) {
            fivePagesThreshold = numPages;
        }
        rightToLeft = intent.getBooleanExtra("RTL", true);
        remote = intent.getBooleanExtra("REMOTE", false);

        subscriptionManga = intent.getBooleanExtra("SUBSCRIPTION_MANGA", false);
        allowBookmarks = intent.getBooleanExtra("ALLOW_BOOKMARKS", true);
        skipFirstPage = intent.getBooleanExtra("SKIP_FIRST_PAGE", false);
        isPreview = intent.getBooleanExtra("IS_PREVIEW", false);

        eventAttributes = intent.getBundleExtra("EVENT_ATTRIBUTES");

        // Observe chapter information for this manga
        ReaderViewModel viewModel = (ReaderViewModel) new ModelProvider(this).get(ReaderViewModel.class);
        viewModel.chapterData.observe(this, new ReaderObserver(this, 1));
        LazyValue mangaIdHolder = viewModel.chapterQuery;
        String mid = mangaId;
        // Writes the id into the query only when it differs from the one already held.
        if (!mid.equals(((ChapterQuery) mangaIdHolder.getValue()).getMangaId())) {
            ((ChapterQuery) mangaIdHolder.getValue()).setMangaId(mid);
        }

        setContentView(R.layout.view_pager_manga_reader);
        View mangaReader = findViewById(R.id.manga_reader);
        mangaReader.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

        viewPager = findViewById(R.id.view_pager);
        controlsFrame = findViewById(R.id.reader_seekbar_frame);
        seekBar = findViewById(R.id.reader_seekbar);
        Resources res = getResources();
        int seekProgressResId;
        // The progress drawable follows the reading direction so the filled side matches where
        // reading starts.
        if (rightToLeft) {
            seekProgressResId = R.drawable.seekbar_progress_style_r2l;
        } else {
            seekProgressResId = R.drawable.seekbar_progress_style_l2r;
        }
        Resources.Theme theme = getTheme();
        Drawable seekProgress = DrawableLoader.getDrawable(res, seekProgressResId, theme);
        seekBar.setProgressDrawable(seekProgress);
        // Initial placeholder only; updateSeekBar below overwrites it on its 0 to 1000 scale.
        int r2lSeek = rightToLeft ? 0 : 100;
        seekBar.setProgress(r2lSeek);

        seekBarPageNumFrame = findViewById(R.id.reader_seekbar_pagenum_frame);
        pageNumText = findViewById(R.id.reader_seekbar_pagenum);
        seekBar.setOnSeekBarChangeListener(this);
        rtlDirectionIcon = findViewById(R.id.read_direction_rtl);
        ltrDirectionIcon = findViewById(R.id.read_direction_ltr);
        bookmarkFrame = findViewById(R.id.reader_bookmark_frame);
        bookmarkIcon = findViewById(R.id.reader_bookmark_icon);

        // The action bar starts hidden; onCreateOptionsMenu shows the controls once the menu
        // exists.
        ReaderActionBar ab = getSupportActionBar();
        if (ab == null) {
            Log.w("ViewPagerReader", "actionBar null.");
        } else {
            ab.hide();
            controlsVisible = false;
        }

        boolean logOpenEvent = true;
        // Restore path: the saved page counts only if it belongs to the same manga and fits the
        // page range of the orientation it was saved in.
        if (savedInstanceState != null) {
            int selectedPage = savedInstanceState.getInt("SELECTED_VIRTUAL_PAGE");
            boolean savedLandscapeMode = savedInstanceState.getBoolean("LANDSCAPE_MODE");
            String stateMangaId = savedInstanceState.getString("id");

            // With a different or missing manga id, currentPage stays at START_PAGE and the open
            // event is logged.
            if (stateMangaId != null && stateMangaId.equals(mangaId)) {
                int maxVirtualPage = virtualPageCount;
                // Virtual page count in landscape, rounded up: 31 slots give 16, 30 give 15.
                int landscapeVirtualPage = maxVirtualPage % 2 == 0 ? maxVirtualPage / 2 : maxVirtualPage / 2 + 1;

                boolean doSelect = false;
                if (savedLandscapeMode) {
                    doSelect = (selectedPage >= 0 && selectedPage <= landscapeVirtualPage - 1);
                } else {
                    doSelect = (selectedPage >= 0 && selectedPage <= maxVirtualPage - 1);
                }

                if (doSelect) {
                    if (landscapeMode != savedLandscapeMode) {
                        // Converts across a rotation: saved landscape page 3 becomes portrait page
                        // 6, saved portrait page 7 becomes landscape page 3.
                        selectedPage = savedLandscapeMode ? 2 * selectedPage : selectedPage / 2;
                    }
                    currentPage = selectedPage;
                }
                logOpenEvent = (landscapeMode == savedLandscapeMode);
            }
        } else {
            // Fresh start: the stored last page is turned into a virtual page; a result at or past
            // numPages restarts from 0.
            currentPage = ReaderPagerAdapter.toVirtualPage(ReadingProgress.getLastReadPage(this, mangaId), landscapeMode);
            if (currentPage >= numPages) {
                currentPage = 0;
            }
        }

        // Runs on both paths, so a restored or stored page 0 is moved to the virtual index of page
        // 1.
        if (currentPage == 0 && skipFirstPage) {
            currentPage = ReaderPagerAdapter.toVirtualPage(1, landscapeMode);
        }

        final ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        final int memoryClass = activityManager.getMemoryClass();
        // A memory class above 42 keeps two offscreen pages per side and turns bitmap recycling
        // off; otherwise one page is kept and bitmaps are recycled.
        if (memoryClass > 42) {
            viewPager.setOffscreenPageLimit(2);
            highMemoryDevice = true;
            BitmapPolicy.recycleBitmaps = false;
        } else {
            viewPager.setOffscreenPageLimit(1);
            highMemoryDevice = false;
            BitmapPolicy.recycleBitmaps = true;
        }

        pagerAdapter = new ReaderPagerAdapter(getSupportFragmentManager(), mangaId, subscriptionManga, virtualPageCount,
                currentPage, landscapeMode, rightToLeft, remote, this);
        viewPager.setAdapter(pagerAdapter);
        updateSeekBar();
        // A reversed adapter lays pages out backwards, so item = pageCount - page - 1; with 31
        // pages, page 0 is item 30.
        viewPager.setCurrentItem(pagerAdapter.reversed ? pagerAdapter.pageCount - currentPage - 1 : currentPage);
        viewPager.setOnPageChangeListener(this);

        // Progress is saved in user units, so landscape virtual page 5 is stored as page 10.
        int loggingCurrentPage = landscapeMode ? 2 * currentPage : currentPage;
        ReadingProgress.saveLastReadPage(this, loggingCurrentPage, landscapeMode, mangaId, seriesId, seriesVanityUrl,
                lastReadLabel, lastReadVolume, lastReadChapterX10, numPages, false);

        // Only send the Reader Open event when the orientation did not change.
        if (logOpenEvent)
            EventLogger.logEvent(this, ReaderEvent.READER_OPEN, eventAttributes);
    }

    /**
     * Tints the close icon, keeps the bookmark item for updateBookmarkUi and, on the first
     * creation only, shows the controls, since onCreate left controlsVisible false.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.manga_reader_menu, menu);
        Drawable icon = menu.findItem(R.id.close_reader).getIcon();
        DrawableTint.setTint(icon, ContextColors.getColor(this, R.color.reader_close_button));
        menu.findItem(R.id.close_reader).setIcon(icon);
        bookmarkMenuItem = menu.findItem(R.id.bookmark);
        updateBookmarkUi();
        if (!menuCreated) {
            showControls(!controlsVisible);
            menuCreated = true;
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        int id = item.getItemId();

        if (id == R.id.close_reader) {
            finish();
            handled = true;
        } else if (id == R.id.bookmark) {
            // Toggle: if the bookmark already maps to the current virtual page it is cleared to
            // -1; otherwise the current page is bookmarked in user units.
            int landscapePage = ReaderPagerAdapter.toVirtualPage(bookmarkPage, landscapeMode);
            if (landscapePage != currentPage) {
                bookmarkPage = landscapeMode ? 2 * currentPage : currentPage;
            } else {
                bookmarkPage = -1;
            }
            updateBookmarkUi();
            // The new bookmark, or -1 after clearing, is handed to the metadata service with tag 5
            // so it is stored off the UI thread.
            Intent metadataIntent = new Intent(this, RefreshIxlaTorMetadata.class);
            metadataIntent.putExtra("METADATA_TAG", 5);
            metadataIntent.putExtra("manga_id", mangaId);
            metadataIntent.putExtra("pagenum", bookmarkPage);
            RefreshIxlaTorMetadata.enqueue(this, metadataIntent);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        // Any menu selection, including close, restarts the auto-hide countdown.
        showControlsTemporarily();
        return handled;
    }

    @Override
    public final void onPause() {
        super.onPause();
        boolean landscapeMode = this.landscapeMode;
        int i = this.currentPage;
        int loggingCurrentPage = landscapeMode ? 2 * i : i;
        ReadingProgress.saveLastReadPage(this, loggingCurrentPage, landscapeMode, mangaId, seriesId, seriesVanityUrl,
                lastReadLabel, lastReadVolume, lastReadChapterX10, numPages, true);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-arms the end-of-book navigation after returning, e.g. from the detail screen it
        // opened.
        nextUpShown = true;
    }

    /**
     * Sets the currently displayed page.
     *
     * @param page the page to display
     */
    public final synchronized void setCurrentPage(int page) {
        pagerAdapter.currentPage = page;
        viewPager.populatePending = false;
        viewPager.setCurrentItemInternal(pagerAdapter.reversed ? pagerAdapter.pageCount - page - 1 : page,
                0, highMemoryDevice, false);
        updatePageTitle(page);
        ReaderActionBar ab = getSupportActionBar();
        if (ab == null) {
            Log.w("ViewPagerReader", "actionBar null.");
        } else {
            ab.show();
            controlsVisible = true;
        }
        updateBookmarkUi();
        updateSeekBar();
    }

    /**
     * Maps the virtual page onto a 0 to 1000 scale, mirrored for right-to-left: with 31 pages,
     * page 6 gives 200 left-to-right and 800 right-to-left. A single-page adapter makes the
     * divisor zero, and the cast turns the resulting NaN into 0.
     */
    public final void updateSeekBar() {
        int progress;
        if (rightToLeft) {
            progress = (int) (1000.0 - ((1000.0 * (float) currentPage) / (pagerAdapter.pageCount - 1.0f)));
        } else {
            progress = (int) ((1000.0 * (float) currentPage) / (pagerAdapter.pageCount - 1.0f));
        }
        seekBar.setProgress(progress);
        // Keeps seekPage in step so ending a drag without movement returns to the same page.
        seekPage = currentPage;
    }

    /**
     * Stays null until onCreateOptionsMenu runs.
     */
    public MenuItem bookmarkMenuItem;

    /**
     * Refreshes the bookmark menu title and positions the bookmark marker above the seek bar.
     */
    public final void updateBookmarkUi() {
        // Before the menu exists nothing is updated, not even the seek bar marker.
        if (bookmarkMenuItem == null) {
            return;
        }
        bookmarkMenuItem.setVisible(allowBookmarks);
        SpannableString markString;
        int bookmarkLandscapePage = ReaderPagerAdapter.toVirtualPage(bookmarkPage, landscapeMode);
        if (bookmarkLandscapePage == currentPage) // this page is the bookmark
        {
            markString = new SpannableString(getString(R.string.clear));
        } else {
            markString = new SpannableString(getString(R.string.bookmark));
        }
        int clr = getColor(R.color.reader_close_button);
        markString.setSpan(new ForegroundColorSpan(clr), 0, markString.length(), 0);
        bookmarkMenuItem.setTitle(markString);

        // update seek bar 'bookmark'
        if (bookmarkPage == -1) {
            bookmarkFrame.setVisibility(View.GONE);
        } else {
            bookmarkFrame.setVisibility(controlsVisible ? View.VISIBLE : View.GONE);
            // Recomputed while negative, so a measurement taken before layout, when the width is 0
            // minus paddings, is retried on the next call.
            if (seekBarWidth < 0)
                seekBarWidth = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();

            // The marker margin is a fraction of the track width, mirrored for right-to-left;
            // width 1000 and fraction 0.5 give 0.90847*500 + 50.55 = 504 pixels.
            float fraction = (float) bookmarkLandscapePage / (pagerAdapter.pageCount - 1);
            double margin = rightToLeft ? seekBarWidth * 0.90847 * (1.0 - fraction) + seekBarWidth * 0.05055
                    : seekBarWidth * 0.90847 * fraction + seekBarWidth * 0.05055;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bookmarkIcon.getLayoutParams();
            lp.setMargins((int) margin, 0, 0, 0);
            bookmarkIcon.setLayoutParams(lp);
        }
    }

    /**
     * Shows a two-page range in spread mode: pageNum 3 with 31 virtual pages reads "6-7 of 30", a
     * single page reads "3 of 30".
     */
    public final void updatePageTitle(int pageNum) {
        int maxVirtualPage = pagerAdapter.virtualPageCount;
        String title = "";
        if (pagerAdapter.twoPageSpread) {
            title = 2 * pageNum + "-"
                    + (2 * pageNum + 1) + " of "
                    + (maxVirtualPage - 1);
        } else {
            title = pageNum + " of " + (maxVirtualPage - 1);
        }

        if (isPreview) {
            // Previews of a shorter excerpt name the full page count in the suffix; otherwise a
            // plain preview suffix is appended.
            if (numPagesFull > numPages) {

                title = TextUtil.concatBuilder(title, " ")
                        .append(getString(R.string.title_preview_of_pages_suffix, numPagesFull))
                        .toString();
            } else {
                title = TextUtil.concatBuilder(title, " ")
                        .append(getString(R.string.title_preview_suffix))
                        .toString();
            }
        }

        getLayoutInflater();
        ReaderActionBar ab = getSupportActionBar();
        ab.setTitle(title);
    }

    /**
     * Event handler for all ReaderAction types .
     *
     * @param action the action to perform
     */
    public final void handleAction(ReaderAction action) {
        switch (action.type) {
            case "goToPage":
                showControls(true);
                int page = Integer.parseInt(action.value);
                setCurrentPage(ReaderPagerAdapter.toVirtualPage(page, landscapeMode));
                showControlsTemporarily();
                break;
            case "goToDetails":
                // Open the Manga Details for the manga.
                Intent mangaIntent = new Intent(this, MangaDetailActivity.class);
                mangaIntent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", action.value);
                startActivity(mangaIntent);
                break;
            case "goToBrowser":
                // Opens the value as a URI with the platform's view action.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(action.value)));
                break;
            default:
                break;
        }
        action.toString();
    }

    @Override
    public void onClick(View view) {
        boolean showControls = !controlsVisible;
        showControls(showControls);
    }

    /**
     * Shows or hides the action bar and the reader controls panel.
     *
     * @param showControls true to show the controls, false to hide them
     */
    public final void showControls(boolean showControls) {
        ReaderActionBar ab = getSupportActionBar();
        if (ab == null) {
            Log.w("ViewPagerReader", "actionBar null.");
        } else {
            if (showControls) {
                updatePageTitle(currentPage);
                ab.show();
                controlsVisible = true;
                controlsFrame.setVisibility(View.VISIBLE);
                showControlsTemporarily();
            } else {
                ab.hide();
                controlsVisible = false;
                controlsFrame.setVisibility(View.INVISIBLE);
            }
        }
        updateBookmarkUi();
    }

    /**
     * Shows the controls for a fixed minimum amount of time.
     */
    public final void showControlsTemporarily() {
        if (!hideScheduled) {
            handler.postDelayed(hideControlsRunnable, 1000L);
        }
        hideScheduled = true;
        controlsHideTime = System.currentTimeMillis() + CONTROLS_AUTOHIDE_DELAY_MILLIS;
    }

    // OnPageChangeEvent Handlers
    @Override
    public final void onPageScrolled(int position, float offset, int offsetPixels) {
        // Logical page index, mirrored back when the adapter is reversed.
        int xpagePosition = pagerAdapter.pageCount - position - 1;
        if (!pagerAdapter.reversed)
            xpagePosition = position;
        float wantedPage = (float) position + offset;
        // True when the drag goes rightward on screen: a growing position counts as rightward only
        // in right-to-left mode.
        boolean movingToRight = ((wantedPage > lastPageOffset) == rightToLeft);

        lastPageOffset = wantedPage;
        // 1: the user is dragging the pager
        if (1 == scrollState) {
            // A zero pixel offset on the last logical page during a drag means the user is pulling
            // past the end; nextUpShown limits this to once until onResume.
            if (offsetPixels == 0 && xpagePosition == pagerAdapter.pageCount - 1 && nextUpShown) {
                nextUpShown = false;
                // An available, non-chapter title the user can't read in full (not free, owned or
                // subscribed) opens the detail screen in preview context.
                if (currentChapter != null && !currentChapter.isChapter && !currentChapter.isFree
                        && !currentChapter.isOwned(this) && !currentChapter.isInSubscription
                        && currentChapter.isAvailable()) {
                    Intent seriesIntent2 = new Intent(this, MangaDetailActivity.class);
                    seriesIntent2.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_GN_PREVIEW");
                    seriesIntent2.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", currentChapter.mangaId);
                    startActivity(seriesIntent2);
                } else if (currentChapter != null && currentChapter.isChapter
                        && ((parentChapter != null && parentChapter.isAvailable())
                        || (nextChapter != null && nextChapter.isAvailable()
                        && nextChapter.number <= currentChapter.number + 15))) {
                    Intent seriesIntent = new Intent(this, MangaDetailActivity.class);
                    seriesIntent.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_NEXT_CH");
                    if (nextChapter != null && nextChapter.isAvailable()
                            && nextChapter.number <= currentChapter.number + 15) {
                        seriesIntent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", nextChapter.mangaId);
                    }
                    if (parentChapter != null && parentChapter.isAvailable()) {
                        seriesIntent.putExtra("MANGA_DETAIL_EXTRA_PARENT_MANGA_ID", parentChapter.mangaId);
                    }
                    startActivity(seriesIntent);
                } else if (nextChapter != null && nextChapter.isAvailable()) {
                    Intent gnIntent = new Intent(this, MangaDetailActivity.class);
                    gnIntent.putExtra("MANGA_DETAIL_EXTRA_NEXT_UP_CONTEXT", "MANGA_DETAIL_CONTEXT_NEXT_GN");
                    if (nextChapter != null && nextChapter.isAvailable()) {
                        gnIntent.putExtra("MANGA_DETAIL_EXTRA_MANGA_ID", nextChapter.mangaId);
                    }
                    startActivity(gnIntent);
                }
                // Completion is logged whenever the end is pulled past, even if no screen was
                // opened.
                EventLogger.logEvent(this, ReaderEvent.READER_COMPLETE, eventAttributes);
            } else {
                SharedPreferences prefs = AppUtils.getAuthPreferences(this);
                // Missing preferences count as not yet shown.
                boolean showInstructions = prefs == null ? true : !prefs.getBoolean("did_show_reader_instructions", false);
                // Shown on a drag at the first logical page, or in portrait when page 0 is skipped
                // and the user drags right from page 1.
                if (showInstructions && ((xpagePosition == 0 && offsetPixels == 0)
                        || (1 == currentPage && movingToRight && skipFirstPage && !landscapeMode))) {
                    // The flag is stored before the dialog appears, so it shows once; without
                    // preferences nothing is stored and it may show again.
                    SharedPreferences sharedPreferences = AppUtils.getAuthPreferences(this);
                    if (sharedPreferences == null) {
                        Log.w(AppUtils.TAG, "authPreferences null.");
                    } else {
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putBoolean("did_show_reader_instructions", true);
                        editor.apply();
                    }
                    // The instruction page is a bundled asset chosen by reading direction.
                    WebView wv = new WebView(this);
                    WebSettings webSettings = wv.getSettings();
                    webSettings.setSaveFormData(false);
                    webSettings.setJavaScriptEnabled(true);
                    webSettings.setSupportZoom(false);
                    webSettings.setMinimumFontSize(getResources().getInteger(R.integer.webViewMinimumFontSize));
                    if (rightToLeft) {
                        wv.loadUrl("file:///android_asset/reader_instructions.html");
                    } else {
                        wv.loadUrl("file:///android_asset/reader_instructions_ltr.html");
                    }
                    DialogClickListener mcl = new DialogClickListener(7);
                    DialogBuilder builder = new DialogBuilder(this);
                    ((DialogParams) builder.params).view = wv;
                    builder.setPositiveButton("Close", mcl);
                    builder.show();
                }
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    public final void onPageSelected(int position) {
        currentPage = position;
        if (pagerAdapter.reversed) {
            currentPage = pagerAdapter.pageCount - position - 1;
        }
        if (currentPage == START_PAGE && skipFirstPage && !landscapeMode) {
            setCurrentPage(1);
        }
        updatePageTitle(currentPage);
        updateSeekBar();
        int userCurrentPage = landscapeMode ? 2 * currentPage : currentPage;

        // On the first page or two the stored entry is removed instead of saved; a one-page book
        // falls through to the save below.
        if (userCurrentPage <= 1 && numPages > 1) {
            String id = mangaId;
            SharedPreferences prefs = getSharedPreferences("last_read_page_for_manga", 0);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("id".concat(id));
            editor.apply();
        } else if (userCurrentPage > 0) {
            ReadingProgress.saveLastReadPage(this, userCurrentPage, landscapeMode, mangaId, seriesId, seriesVanityUrl,
                    lastReadLabel, lastReadVolume, lastReadChapterX10, numPages, false);
        }

        ReaderEvent logEvent = null;
        // Only one quartile can fire per selection, checked from third to first, and each needs a
        // landing inside a three-page window: with 30 pages, jumping from 5 to 12 never logs the
        // first quartile.
        if (reachedThirdQuartile && userCurrentPage >= thirdQuartilePage &&
                userCurrentPage <= thirdQuartilePage + 2) {
            reachedThirdQuartile = false;
            logEvent = ReaderEvent.READER_THIRD_QUARTILE;
        } else if (reachedSecondQuartile && userCurrentPage >= secondQuartilePage &&
                userCurrentPage <= secondQuartilePage + 2) {
            reachedSecondQuartile = false;
            logEvent = ReaderEvent.READER_SECOND_QUARTILE;
        } else if (reachedFirstQuartile && userCurrentPage >= firstQuartilePage &&
                userCurrentPage <= firstQuartilePage + 2) {
            reachedFirstQuartile = false;
            logEvent = ReaderEvent.READER_FIRST_QUARTILE;
        }
        if (logEvent != null) {
            EventLogger.logEvent(this, logEvent, eventAttributes);
        }

        // Checked independently of the quartiles, so a page can log both.
        if (reachedFivePages && userCurrentPage >= fivePagesThreshold &&
                userCurrentPage <= fivePagesThreshold + 2) {
            reachedFivePages = false;
            EventLogger.logEvent(this, ReaderEvent.READER_5_PAGES, eventAttributes);
        }
    }

    // Seekbar Handlers
    @Override
    public final void onProgressChanged(SeekBar sb, int p1, boolean p2) {
        if (p2) {
            seekBar.setProgress(p1);
        }
        if (rightToLeft) {
            seekPage = (int) ((1000.0 - p1) * (pagerAdapter.pageCount - 1) / 1000.0);
        } else {
            seekPage = (int) ((float) (pagerAdapter.pageCount - 1) * p1 / 1000.0);
        }
        // The floating label shows user units, doubled in landscape.
        pageNumText.setText(String.valueOf(landscapeMode ? 2 * seekPage : seekPage));
        if (p2) {
            showControlsTemporarily();
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar ignored) {
        seekBarPageNumFrame.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar ignored) {
        seekBarPageNumFrame.setVisibility(View.INVISIBLE);
        setCurrentPage(seekPage);
    }

    /**
     * Converts the stored user-unit bookmark back to a virtual page before jumping.
     */
    public void jumpToBookmark(View view) {
        setCurrentPage(ReaderPagerAdapter.toVirtualPage(bookmarkPage, landscapeMode));
        showControlsTemporarily();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putString("id", mangaId);
        outState.putBoolean("LANDSCAPE_MODE", landscapeMode);
        outState.putInt("SELECTED_VIRTUAL_PAGE", currentPage);
    }
}
