/*
 * RecyclerView adapter that shows the series to continue reading as cards. The list lives behind
 * readListDelegate, addressed through the static property reference; setReadList stores a copy,
 * and getItemCount, getItems and onBindViewHolder read it back. onCreateViewHolder builds a card,
 * inflates its layout and binds six child views, failing with the ID of the first one absent.
 * onBindViewHolder fills a card from a SeriesEntity with its image, title, last-read label, a
 * banner text chosen by rating and progress, and an optional caught-up overlay. It also sets the
 * checked state from selectedSeriesIds and attaches click and long-press listeners. showBadge is
 * the edit-mode flag these bindings read.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ContinueReadingAdapter extends SeriesOrderAdapter {
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public boolean showBadge;
    public final ContinueReadingViewModel readingViewModel;
    public final SeriesClickHandler listener;
    public final ReadListProperty readListDelegate;
    public Set selectedSeriesIds;
    public int dragFromPosition = -1;
    public int dragToPosition = -1;

    static {
        // This reference stands for the readList property and is passed to the delegate on every
        // get and set; it is the array's only entry.
        kotlin.jvm.internal.MutablePropertyReference1Impl readListProp = new kotlin.jvm.internal.MutablePropertyReference1Impl(ContinueReadingAdapter.class, "readList", "getReadList()Ljava/util/List;", 0);
        delegatedProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.mutableProperty1(readListProp)};
    }

    public ContinueReadingAdapter(ContinueReadingViewModel readingViewModel, SeriesClickHandler listener) {
        super();
        Checks.i(readingViewModel, "readingViewModel");
        this.readingViewModel = readingViewModel;
        this.listener = listener;
        this.readListDelegate = new ReadListProperty(this);
        // The inherited dao is taken from the view model's seriesDao.
        this.dao = readingViewModel.seriesDao;
        // selectedSeriesIds keeps insertion order. onBindViewHolder tests membership with
        // seriesData.vanityUrl.
        this.selectedSeriesIds = new LinkedHashSet();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContinueReadingViewHolder itemHolder = (ContinueReadingViewHolder) holder;
        // Each element must be a SeriesEntity, or the cast throws.
        SeriesEntity seriesData = (SeriesEntity) this.getReadList().get(position);
        boolean isSelected = this.selectedSeriesIds.contains(seriesData.vanityUrl);
        ContinueReadingCardView cardView = itemHolder.u;
        ContinueReadingAdapter adapter = itemHolder.v;
        // The edit (badge) flag is read from the holder's own adapter, not from this instance.
        boolean useBadge = adapter.showBadge;
        // Built fresh on each bind from the holder's adapter and the holder itself; the click
        // listener below wraps it.
        SeriesCallback seriesCallback = (new SeriesCallback(1, adapter, itemHolder));
        // Runner with tag 4 over the holder, handed to the long-press listener at the end of the
        // bind.
        CoreTaskRunner longPress = new CoreTaskRunner(itemHolder, 4);

        String imgUrl = seriesData.linkImgUrl;
        // A null URL starts no load, so the view keeps whatever image it already shows.
        if (imgUrl != null) {
            Glide.with(cardView.u.c).load(imgUrl).into(cardView.u.c);
        }

        // INVISIBLE rather than GONE keeps the drag bars' space, so the card's layout does not
        // shift between modes.
        if (useBadge) {
            cardView.u.b.setVisibility(View.VISIBLE);
        } else {
            cardView.u.b.setVisibility(View.INVISIBLE);
        }

        cardView.u.d.setText(seriesData.title);
        cardView.u.e.setText(seriesData.lastReadLabel);
        // Holders are reused, so the overlay is hidden on every bind and shown again only in the
        // caught-up branch.
        cardView.u.f.setVisibility(View.GONE);

        String textToShow;

        // A rating of "m" takes priority: the web-only label wins over both caught-up and label.
        if (Checks.areEqual(seriesData.rating, "m")) {
            textToShow = cardView.getContext().getResources().getString(R.string.series_web_only);
        } else {
            // chapterLastNum is narrowed to int before it is compared with lastReadChapter.
            if (seriesData.lastReadComplete && (int) seriesData.chapterLastNum == seriesData.lastReadChapter) {
                // For example, a chapterLastNum of 12.7 narrows to 12, so a completed chapter 12
                // counts as caught up. The overlay is added only when PrefsUtils.k for
                // "preference_caught_up" returns 2, but the caught-up text is used either way.
                if (PrefsUtils.k("preference_caught_up", cardView.getContext(), 2) == 2) {
                    boolean useDarkOverlay = PrefsUtils.z(cardView.getContext());
                    // The overlay tint is black at alpha 100 when PrefsUtils.z returns true, and
                    // white at alpha 112 otherwise.
                    cardView.u.f.setBackgroundColor(useDarkOverlay ? Color.argb(100, 0, 0, 0) : Color.argb(112, 255, 255, 255));
                    cardView.u.f.setVisibility(View.VISIBLE);
                }
                textToShow = cardView.getContext().getResources().getString(R.string.series_caught_up);
            } else {
                textToShow = seriesData.label;
            }
        }
        // The banner is hidden when the text is null or when it is blank.
        if (textToShow != null && !StringUtils.d0(textToShow)) {
            cardView.u.a.setBannerText(textToShow);
            cardView.u.a.setVisibility(View.VISIBLE);
        } else {
            cardView.u.a.setVisibility(View.GONE);
        }

        // position is fixed when the listener is made, so after a move the listener sees the new
        // index only once the card is rebound.
        cardView.setOnClickListener(new ActionClickListener(seriesCallback, seriesData, new ItemInfo(position, cardView), 2));
        // Membership is tested by vanityUrl, the same key getToBeDeletedSeriesSet hands out.
        cardView.setChecked(isSelected);
        cardView.setLongClickable(true);
        // useBadge is captured by value, so the listener keeps the edit flag as it was at this
        // bind.
        cardView.setOnLongClickListener(new LongPressListener(useBadge, longPress));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context ctx = parent.getContext();
        Checks.h(ctx, "getContext(...)");

        // The card itself gets the materialCardViewStyle attribute; only its inflated children use
        // the themed context below.
        ContinueReadingCardView cardView = new ContinueReadingCardView(ctx, R.attr.materialCardViewStyle);

        ContextThemeWrapper themedCtx = new ContextThemeWrapper(ctx, R.style.Theme_IxlaTor_ContinueReading);
        // -1 and -2 are MATCH_PARENT for width and WRAP_CONTENT for height.
        ViewGroup.MarginLayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);

        // The same margin_xxsmall size goes on all four sides.
        int margin = ctx.getResources().getDimensionPixelSize(R.dimen.margin_xxsmall);
        layoutParams.setMargins(margin, margin, margin, margin);
        cardView.setLayoutParams(layoutParams);

        // With cardView as root, the inflated layout is attached to the card directly.
        LayoutInflater.from(themedCtx).inflate(R.layout.item_continue_reading_card, cardView);

        // fallbackId always names the view about to be looked up. When an xr1.h result is null the
        // chain stops, and fallbackId goes into the exception; if the drag bars are absent, for
        // example, the message names iv_drag_bars.
        int fallbackId = R.id.cc_series_banner;
        SeriesListBanner seriesBanner = (SeriesListBanner) xr1.h(cardView, R.id.cc_series_banner);

        if (seriesBanner != null) {
            fallbackId = R.id.cl_continue_reading;
            ConstraintLayout constraint = (ConstraintLayout) xr1.h(cardView, R.id.cl_continue_reading);

            if (constraint != null) {
                fallbackId = R.id.iv_drag_bars;
                ImageView dragBars = (ImageView) xr1.h(cardView, R.id.iv_drag_bars);

                if (dragBars != null) {
                    fallbackId = R.id.iv_header_image_continue;
                    AppCompatImageView headerImg = (AppCompatImageView) xr1.h(cardView, R.id.iv_header_image_continue);

                    if (headerImg != null) {
                        fallbackId = R.id.tv_series_title_continue;
                        MaterialTextView titleTv = (MaterialTextView) xr1.h(cardView, R.id.tv_series_title_continue);

                        if (titleTv != null) {
                            fallbackId = R.id.tv_title_volume_continue;
                            MaterialTextView volTitle = (MaterialTextView) xr1.h(cardView, R.id.tv_title_volume_continue);

                            if (volTitle != null) {
                                fallbackId = R.id.v_caught_up_overlay;
                                View overlay = xr1.h(cardView, R.id.v_caught_up_overlay);

                                if (overlay != null) {
                                    // Reached only when all six views are present, and the binding
                                    // takes them in this order.
                                    cardView.u = new ContinueReadingCardBinding(
                                            seriesBanner,
                                            dragBars,
                                            headerImg,
                                            titleTv,
                                            volTitle,
                                            overlay
                                    );
                                    // The holder keeps this adapter, and onBindViewHolder later
                                    // reads the edit flag from it.
                                    return new ContinueReadingViewHolder(this, cardView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full resource name of the missing ID for the message.
        String missingId = cardView.getResources().getResourceName(fallbackId);
        String errorMsg = "Missing required view with ID: ".concat(missingId);
        throw new NullPointerException(errorMsg);
    }

    @Override
    public final int getItemCount() {
        return getReadList().size();
    }

    public final List getReadList() {
        // delegatedProperties[0] is the readList reference set up in the static block.
        kotlin.reflect.KProperty delegate = delegatedProperties[0];
        return (List) readListDelegate.getValue(this, delegate);
    }

    /** A new list of series; each stands where its last read date puts it until it is dragged. */
    public final void setReadList(List list) {
        // sortTime is reset on the caller's entity objects themselves. Only the list is copied, so
        // the reset shows through any other reference to the same entities.
        for (Object item : list) {
            ((SeriesEntity) item).sortTime = ((SeriesEntity) item).lastReadDate;
        }
        // A copy is stored, so later changes to the caller's list do not change what the adapter
        // shows.
        readListDelegate.setValue(this, delegatedProperties[0], new java.util.ArrayList(list));
    }

    @Override
    public final List getItems() {
        return getReadList();
    }

    /** Edit mode shows the drag bars on every card (the badge). */
    public final boolean isEditMode() {
        return showBadge;
    }

    public final void setEditMode(boolean editMode) {
        // Cards already bound keep the old flag until they are bound again.
        showBadge = editMode;
    }

    /** The vanity URLs of the series selected for deletion in edit mode. */
    @SuppressWarnings("unchecked")
    public final Set<String> getToBeDeletedSeriesSet() {
        // The live set is returned, not a copy, so changes made through it change which cards
        // onBindViewHolder marks as checked.
        return selectedSeriesIds;
    }
}
