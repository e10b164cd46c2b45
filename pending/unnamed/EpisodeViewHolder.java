/*
 * Binds one ChapterDetails row in a series chapter list. It sets the click and long-click
 * listeners and shows either the display title or the subtitle, plus the release date. For the
 * chapter matching the last-read label it adds a highlight and reading progress. It then picks a
 * text color from read status, derives a purchase-button state from entitlement, membership,
 * preview and bookmark flags, and hands the button and download slot to shared binders. All views
 * come from the row held in rowBinding, whose first property must be initialized before bind runs.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;

public final class EpisodeViewHolder extends BaseViewHolder {
    /**
     * Stored from the constructor's long-click argument; bind does not read it directly, but
     * ChapterLongClickListener receives this holder.
     */
    public final PurchaseStateHandler longClickListener;
    /**
     * Passed into both ReadClickAction instances built for the action button, with first arguments
     * 0 and 1.
     */
    public final DatabaseTask readClick;
    public final SeriesLiveDataChapterView rowBinding;
    /**
     * Display title of the last-read chapter; the row whose title equals it is highlighted and may
     * show progress. The constructor accepts null, but bind then fails its null check.
     */
    public final String seriesLastReadLabel;

    public EpisodeViewHolder(SeriesLiveDataChapterView seriesLiveDataChapterView, LongClickHandler longClickListener, String seriesLastReadLabel, DatabaseTask readClick) {
        super(seriesLiveDataChapterView);
        Checks.checkNotNullParameter(longClickListener, "longClickListener");
        Checks.checkNotNullParameter(readClick, "readClick");
        this.rowBinding = seriesLiveDataChapterView;
        this.longClickListener = longClickListener;
        this.seriesLastReadLabel = seriesLastReadLabel;
        this.readClick = readClick;
    }

    @Override
    public final void bind(int position, Object item) {
        Checks.checkNotNullParameter(item, "item");
        // The item must be a ChapterDetails; any other type throws ClassCastException.
        final ChapterDetails chapter = (ChapterDetails) item;
        // Becomes true only for the last-read row, and is then fed to the read-status color check.
        boolean isRead = false;
        this.itemView.setOnClickListener(new ClickActionListener(1, this, item));
        this.itemView.setOnLongClickListener(new ChapterLongClickListener(this, position, item));
        final SeriesLiveDataChapterView seriesLiveDataChapterView = this.rowBinding;
        ContentInfoBuilderApi31 flagDelegate = seriesLiveDataChapterView.flagDelegate;
        KPropertyDelegate[] properties = SeriesLiveDataChapterView.PROPERTIES;
        PropertyRef property = properties[0];
        Checks.checkNotNullParameter(property, "property");
        // The row view's first property must already hold a Boolean, or binding aborts with
        // IllegalStateException; the value later selects the release-date format.
        Boolean flagValue = (Boolean) flagDelegate.value;
        if (flagValue == null) {
            throw new IllegalStateException("Property " + property.getName() + " should be initialized before get.");
        }
        boolean booleanValue = flagValue;
        final ChapterBinding chapterBinding = seriesLiveDataChapterView.binding;
        String lastReadLabel = this.seriesLastReadLabel;
        Checks.checkNotNullParameter(lastReadLabel, "seriesLastReadLabel");
        DatabaseTask dbTask = this.readClick;
        Checks.checkNotNullParameter(dbTask, "readClick");
        // Detaches the row's download observer before rebinding; the same observer is passed to
        // bindDownloadState at the end.
        DownloadRegistry.forContext(seriesLiveDataChapterView.getContext()).removeObserver(seriesLiveDataChapterView.downloadObserver);
        // Visibility 8 is View.GONE and 0 is View.VISIBLE. With showChapterTitle only the display
        // title shows; otherwise only a non-blank subtitle shows.
        if (chapter.showChapterTitle) {
            MaterialTextView subtitleView = (MaterialTextView) chapterBinding.chapterSubtitle;
            MaterialTextView titleView = (MaterialTextView) chapterBinding.chapterTitle;
            subtitleView.setVisibility(8);
            titleView.setText(chapter.getDisplayTitle());
            titleView.setVisibility(0);
        } else {
            MaterialTextView titleView = (MaterialTextView) chapterBinding.chapterTitle;
            MaterialTextView subtitleView = (MaterialTextView) chapterBinding.chapterSubtitle;
            titleView.setVisibility(8);
            String subtitle = chapter.title;
            if (subtitle != null && !StringUtils.isBlank(subtitle)) {
                subtitleView.setText(chapter.title);
                subtitleView.setVisibility(0);
            } else {
                subtitleView.setVisibility(8);
            }
        }
        Context context = seriesLiveDataChapterView.getContext();
        Checks.checkNotNullExpressionValue(context, "getContext(...)");
        String formatReleaseDate = chapter.formatReleaseDate(context, booleanValue);
        // A null or blank formatted date hides the release-date view instead of showing empty
        // text.
        if (formatReleaseDate == null || StringUtils.isBlank(formatReleaseDate)) {
            ((MaterialTextView) chapterBinding.releaseDate).setVisibility(8);
        } else {
            ((MaterialTextView) chapterBinding.releaseDate).setText(formatReleaseDate);
            ((MaterialTextView) chapterBinding.releaseDate).setVisibility(0);
        }
        LinearLayout linearLayout = (LinearLayout) chapterBinding.rowLayout;
        ProgressBar progressBar = (ProgressBar) chapterBinding.readProgress;
        // Hidden on every bind, and shown again only for the last-read row with partial progress.
        progressBar.setVisibility(8);
        if (Checks.areEqual(chapter.getDisplayTitle(), lastReadLabel)) {
            linearLayout.setBackgroundColor(ColorResolver.getColor(seriesLiveDataChapterView.getContext(), R.color.viz_row_highlight));
            Context context2 = seriesLiveDataChapterView.getContext();
            Checks.checkNotNullExpressionValue(context2, "getContext(...)");
            int lastPageRead = MangaParser.getLastPageRead(context2, chapter.mangaCommonId);
            int i = chapter.pageTotal;
            // Fraction read: 12 of 40 pages gives 0.3 and a progress of 30. A non-positive page
            // total or a negative last page gives 0.
            double percentage = (i <= 0 || lastPageRead < 0) ? 0.0d : (double) lastPageRead / i;
            progressBar.setProgress(MathUtils.roundToInt(percentage * 100.0d));
            // The bar appears only for partial progress, so a fraction of 0 or of 1 and above
            // stays hidden.
            if (percentage > 0.0d && percentage < 1.0d) {
                progressBar.setVisibility(0);
            }
            isRead = true;
        } else {
            // Color 0 is transparent, which clears any highlight left from an earlier bind of this
            // row.
            linearLayout.setBackgroundColor(0);
        }
        Context context3 = seriesLiveDataChapterView.getContext();
        Checks.checkNotNullExpressionValue(context3, "getContext(...)");
        int titleColor;
        // Chapters that report themselves visible for read status get grey text; the rest use the
        // theme's primary text color.
        if (chapter.isVisibleForReadStatus(context3, isRead)) {
            titleColor = ColorResolver.getColor(seriesLiveDataChapterView.getContext(), R.color.viz_grey);
        } else {
            Context context4= seriesLiveDataChapterView.getContext();
            Checks.checkNotNullExpressionValue(context4, "getContext(...)");
            TypedValue typedValue = new TypedValue();
            Resources.Theme theme=context4.getTheme();
            theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true);
            int resId=typedValue.resourceId;
            // A zero resourceId means the attribute resolved to a raw color in data rather than to
            // a color resource.
            titleColor=resId == 0 ? typedValue.data : ColorResolver.getColor(context4, resId);
        }
        ((MaterialTextView) chapterBinding.chapterTitle).setTextColor(titleColor);
        ((MaterialTextView) chapterBinding.releaseDate).setTextColor(titleColor);
        Context context5 = seriesLiveDataChapterView.getContext();
        Checks.checkNotNullExpressionValue(context5, "getContext(...)");
        // The state defaults to BUY. Entitlement, or a downloaded non-preview chapter, is checked
        // first, then membership, free preview and bookmarks, in that order.
        PurchaseButtonState bookState = PurchaseButtonState.BUY;
        if (chapter.isUserEntitled(context5) || (chapter.isDownloaded && !chapter.isFreePreview)) {
            bookState = PurchaseButtonState.ENTITLED;
            if (chapter.isMemberChapter()) {
                // Entitled member chapters get their own state, distinct from plain ENTITLED.
                bookState = PurchaseButtonState.ENTITLED_MEMBER;
            }
        } else if (chapter.isMemberChapter()) {
            bookState = PurchaseButtonState.BUY_MEMBERSHIP;
        } else if (chapter.isFreePreview) {
            bookState = PurchaseButtonState.FREE;
        } else if (chapter.hasBookmarks()) {
            bookState = PurchaseButtonState.PREVIEW;
        }
        MaterialButton materialButton = (MaterialButton) chapterBinding.actionButton;
        Context context6 = seriesLiveDataChapterView.getContext();
        Checks.checkNotNullExpressionValue(context6, "getContext(...)");
        // Both read actions share readClick and the chapter; the chapter author is passed along
        // with the computed state.
        CoroutineBuilders.bindActionButton(materialButton, context6, new ReadClickAction(0, dbTask, chapter), new ReadClickAction(1, dbTask, chapter),
                bookState, chapter.author);
        // Download progress, icon and label come from the downloadLayout slot and are bound
        // together with the row's download observer.
        ViewSlotBinding viewSlotBinding = (ViewSlotBinding) chapterBinding.downloadLayout;
        DialogHolder.bindDownloadState((ProgressBar) viewSlotBinding.progress, (ImageView) viewSlotBinding.icon,
                (TextView) viewSlotBinding.label, seriesLiveDataChapterView.getContext(),
                seriesLiveDataChapterView.downloadObserver, chapter);
    }
}
