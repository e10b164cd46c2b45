/*
 * RecyclerView adapter that shows series rows, optionally mixed with group label rows, and acts as
 * a section indexer over the first letters of sort titles. Positions found in headers render as
 * labels (view type 0) and all others as series rows (type 1), and headerIndexes can redirect a
 * row's position to an item index. Binding reads the extraContext string to decide whether the
 * favorite or delete button shows, highlights search matches, and routes taps to three listeners.
 * submitList clears the grouping, while h redraws and keeps it.
 */
package unnamed;


import android.content.Context;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.datastore.MangaDetailRequest;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesListBanner;
import com.ixlator.android.vizmangalib.ui.HighlightedMatchTextView;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SectionIndexer {

    /**
     * Starts as the shared immutable empty list; submitList swaps the reference without copying.
     */
    public List items;
    /**
     * Declared as Object but read as a List of vanity URLs; it starts as the same empty list as
     * items.
     */
    public Object favorites;
    /**
     * Maps an adapter position to label text; any position present here is drawn as a label row.
     */
    public final HashMap headers;
    /**
     * Maps an adapter position to an item index for series rows; positions absent here are used as
     * item indexes directly.
     */
    public final HashMap headerIndexes;
    /**
     * Compared with the browse and downloads context strings to decide which buttons a row shows.
     */
    public final String extraContext;
    public final SeriesItemListener favoriteClick;
    public final SeriesItemListener seriesClick;
    public final SeriesDeleteListener deleteClick;
    /**
     * Blank text turns highlighting off.
     */
    public String searchText;
    public ViewContext queryContext;
    /**
     * Filled by getSections with the item index where each section begins; it stays null until
     * then.
     */
    public ArrayList sectionPositions;

    @Override
    public final int getItemViewType(int i) {
        // onCreateViewHolder builds a label holder for 0 and a series row for 1.
        return this.headers.containsKey(i) ? 0 : 1;
    }

    @Override
    public final int getItemCount() {
        // Each label takes a position of its own, so the count is labels plus items.
        return this.headers.size() + this.items.size();
    }
    public SeriesListAdapter(String extraContext, SeriesItemListener favoriteClick, SeriesItemListener seriesClick, SeriesDeleteListener deleteClick) {
        this.extraContext = extraContext;
        this.favoriteClick = favoriteClick;
        this.seriesClick = seriesClick;
        this.deleteClick = deleteClick;
        kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SeriesListAdapter.class).getSimpleName();
        this.items = java.util.Collections.EMPTY_LIST;
        this.favorites = this.items;
        this.headers = new HashMap();
        this.headerIndexes = new HashMap();
        this.searchText = "";
        this.queryContext = ViewContext.BROWSE;
    }

    /**
     * The list of SeriesLiveListActivity: a heart records the favorite for the signed-in user, a
     * row opens its series (the parent series of a linked one) or its issues grid, and a
     * downloads row's delete button deletes the series' downloads.
     */
    public SeriesListAdapter(android.app.Activity activity, String extraContext) {
        // The listeners need this adapter, which is not available until this() returns, so each
        // gets it right afterwards.
        this(extraContext, new HostClick(activity, 0), new HostClick(activity, 1), new HostClick(activity, 2));
        ((HostClick) this.favoriteClick).adapter = this;
        ((HostClick) this.seriesClick).adapter = this;
        ((HostClick) this.deleteClick).adapter = this;
    }

    /** A tap on a row of an activity's list, handed to the adapter with its kind. */
    static final class HostClick implements SeriesItemListener, SeriesDeleteListener {
        final android.app.Activity activity;
        final int kind;
        /**
         * Has to be set before the first tap; the activity constructor does that.
         */
        SeriesListAdapter adapter;

        HostClick(android.app.Activity activity, int kind) {
            this.activity = activity;
            this.kind = kind;
        }

        @Override
        public void onItem(SeriesListItem item) {
            adapter.onHostClick(activity, kind, item);
        }
    }

    /** The vanity URLs of the signed-in user's favorite series. */
    public final List<String> getFavoriteIds() {
        // Unchecked cast of the favorites field, returned without copying.
        return (List<String>) this.favorites;
    }

    /** Which items of a series the rows open: the list the request reads. */
    public final void setRequestType(MangaDetailRequest.Type type) {
        // DOWNLOADS, PURCHASES and ADMIN each pick their own context; any other type, null
        // included, falls back to BROWSE.
        this.queryContext = type == MangaDetailRequest.Type.DOWNLOADS ? ViewContext.DOWNLOADS
                : type == MangaDetailRequest.Type.PURCHASES ? ViewContext.PURCHASES
                : type == MangaDetailRequest.Type.ADMIN ? ViewContext.ALL : ViewContext.BROWSE;
    }

    /** The host activity's answer to a favorite (0), row (1) or delete (2) tap. */
    private void onHostClick(android.app.Activity activity, int kind, SeriesListItem item) {
        if (kind == 0) {
            // The last argument is true when the vanity URL is not yet among the adapter's
            // favorites, so the tap adds it, and false when it is, so the tap removes it.
            new DatabaseFactory(0).addFavorite(activity, item.id, item.vanityUrl, !getFavoriteIds().contains(item.vanityUrl));
        } else if (kind == 1) {
            // Issue-grid items open the grid screen; all others open the series screen.
            android.content.Intent intent = new android.content.Intent(activity, item.isIssueGrid()
                    ? com.ixlator.android.vizmangalib.activities.IssuesGridActivity.class
                    : com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity.class);
            // A non-null seriesId is passed in preference to the item's own id.
            intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", item.seriesId != null ? item.seriesId : item.id);
            // The context chosen by setRequestType goes with the intent, and it is BROWSE unless
            // that was called.
            intent.putExtra("SERIES_VIEW_EXTRA_CONTEXT", this.queryContext);
            activity.startActivity(intent);
        } else {
            SeriesListFragmentKt.deleteSeriesDownloads(activity, item);
        }
    }

    /** Shows a new list of series. */
    public final void submitList(List list) {
        this.items = list;
        // Labels from the old grouping no longer match the new positions, so refresh drops them.
        refresh();
    }

    /** Redraws every row after items changed; the rows are not grouped under labels. */
    public final void refresh() {
        this.headers.clear();
        this.headerIndexes.clear();
        // With both maps empty, every position is drawn as a series row and used directly as an
        // item index.
        notifyDataSetChanged();
    }

    /** Redraws every row, keeping the group labels. */
    public final void h() {
        notifyDataSetChanged();
    }

    @Override
    public final int getPositionForSection(int n) {
        ArrayList arrayList = this.sectionPositions;
        Checks.checkNotNull(arrayList);
        // Throws if getSections has not run yet, and IndexOutOfBoundsException for a section past
        // the last.
        Object object = arrayList.get(n);
        Checks.checkNotNullExpressionValue(object, "get(...)");
        return (Integer) object;
    }

    @Override
    public final int getSectionForPosition(int n) {
        // Answers section 0 for every position.
        return 0;
    }

    @Override
    public final Object[] getSections() {
        // Capacity 26 is only a size hint; the list grows for sections beyond letters.
        ArrayList arrayList = new ArrayList(26);
        // Rebuilt on each call, replacing the earlier positions.
        this.sectionPositions = new ArrayList(26);
        int n = ((Collection)this.items).size();

        for(int i = 0; i < n; ++i) {
            String sortTitle = ((SeriesListItem)this.items.get(i)).sortTitle;
            // The section name is the upper-cased result of StringUtils.firstChar, or the text
            // "null" when the sort title is null, so such items form their own section.
            String string = String.valueOf(sortTitle != null ? Character.valueOf(Character.toUpperCase(StringUtils.firstChar(sortTitle))) : null);
            // Only the first item of each new name records a position, in order of appearance; for
            // names B, B, D the sections are [B, D] and the positions [0, 2].
            if (!arrayList.contains(string)) {
                arrayList.add(string);
                ArrayList sectionPositions = this.sectionPositions;
                Checks.checkNotNull(sectionPositions);
                sectionPositions.add(i);
            }
        }

        return arrayList.toArray(new String[0]);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int n) {
        if (holder instanceof GroupLabelViewHolder) {
            TextView u = ((GroupLabelViewHolder) holder).label;
            Object object = this.headers.get(n);
            // A label holder at a position without a headers entry fails this check.
            Checks.checkNotNull(object);
            u.setText((CharSequence)object);
        } else if (holder instanceof SeriesRowViewHolder) {
            // Labels shift positions, so a series row's position is redirected to its item index
            // when one is recorded.
            if (this.headerIndexes.containsKey(n)) {
                Object object = this.headerIndexes.get(n);
                Checks.checkNotNull(object);
                n = (Integer)object;
            }

            SeriesListItem item = (SeriesListItem) this.items.get(n);
            boolean bl;
            if (this.extraContext.equals("SERIES_LIST_EXTRA_CONTEXT_BROWSE")) {
                // Favorites only count in the browse context; in any other context the heart state
                // is false.
                bl = ((List)this.favorites).contains(item.vanityUrl);
            } else {
                bl = false;
            }

            SeriesRowView rowView = ((SeriesRowViewHolder) holder).rowView;
            SeriesRowBinding binding = (SeriesRowBinding) rowView.binding;
            String bannerText = item.bannerText;
            String imageId = item.imageId;
            VizRemoteImageView keyArtImage = (VizRemoteImageView) binding.keyArtImage;
            VizRemoteImageView linkImage = (VizRemoteImageView) binding.linkImage;
            View deleteButton = (MaterialButton) binding.deleteButton;
            SeriesListBanner seriesBanner = (SeriesListBanner) binding.seriesBanner;
            MaterialButton favoriteButton = (MaterialButton) binding.favoriteButton;
            // Holders are recycled, so every view's visibility is reset before binding (8 is GONE,
            // 0 is VISIBLE); otherwise an earlier item's state would carry over.
            keyArtImage.setVisibility(8);
            linkImage.setVisibility(0);
            TextView seriesTitle = (TextView) binding.seriesTitle;
            seriesTitle.setVisibility(0);
            HighlightedMatchTextView titleAuthor = (HighlightedMatchTextView) binding.titleAuthor;
            titleAuthor.setVisibility(8);
            TextView titleHeader2 = (TextView) binding.titleHeader2;
            titleHeader2.setVisibility(0);
            String title = item.title;
            // The plain title is set first, and the search highlight below may replace it.
            seriesTitle.setText(title);
            String author = item.author;
            titleAuthor.setText(author);
            titleHeader2.setText(item.subtitle);
            if (this.extraContext.equals("SERIES_LIST_EXTRA_CONTEXT_BROWSE")) {
                SeriesItemListener favoriteCallback = this.favoriteClick;
                favoriteButton.setIconResource(bl ? R.drawable.ic_favorite : R.drawable.ic_favorite_open);
                // The icon flips at once; the listener stores the new state.
                boolean favorited = bl;
                // favorited is captured at bind time, so a second tap before the row is rebound
                // sets the same icon again.
                favoriteButton.setOnClickListener(v -> {
                    favoriteButton.setIconResource(!favorited ? R.drawable.ic_favorite : R.drawable.ic_favorite_open);
                    favoriteCallback.onItem(item);
                });
                favoriteButton.setVisibility(0);
            } else {
                favoriteButton.setVisibility(8);
            }
            // The delete button shows in the downloads context only; elsewhere it stays hidden without a
            // click listener.
            deleteButton.setVisibility(8);
            if (this.extraContext.equals("SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS")) {
                deleteButton.setVisibility(0);
                deleteButton.setOnClickListener(v -> this.deleteClick.onItem(item));
            }
            String searchText = this.searchText;
            // A blank search text leaves the row unhighlighted and the author line hidden.
            if (!StringUtils.isBlank(searchText)) {
                // Marks the first case-insensitive match of the search text in the title
                Locale locale = Locale.ROOT;
                String lowerTitle = title.toLowerCase(locale);
                Checks.checkNotNullExpressionValue(lowerTitle, "toLowerCase(...)");
                String lowerSearch = searchText.toLowerCase(locale);
                Checks.checkNotNullExpressionValue(lowerSearch, "toLowerCase(...)");
                // Searches the lower-cased copies, then cuts the match from the original title at
                // the same offsets; for example, title "One Piece" and search "pie" give start 4
                // and match "Pie".
                int start = StringUtils.indexOf(lowerTitle, lowerSearch, 0, false);
                if (start > -1) {
                    String match = title.substring(start, searchText.length() + start);
                    Checks.checkNotNullExpressionValue(match, "substring(...)");
                    if (!StringUtils.isBlank(match)) {
                        // replace wraps every occurrence of the exact matched text, not only the
                        // one found, in a red font tag before fromHtml renders it.
                        seriesTitle.setText(Html.fromHtml(title.replace(match, "<font color='red'>" + match + "</font>")));
                    }
                }
                // When highlightMatch returns true, the author line takes the place of the
                // subtitle line.
                if (titleAuthor.highlightMatch(author, searchText, true)) {
                    titleHeader2.setVisibility(8);
                    titleAuthor.setVisibility(0);
                }
            }
            String linkImagePath = item.linkImagePath;
            String keyArtPath = item.keyArtPath;
            // A path that is null, empty or the literal text "null" counts as absent.
            if (linkImagePath != null && !linkImagePath.equals("null") && linkImagePath.length() > 0) {
                linkImage.setImage(R.drawable.empty_series_link_img, imageId, linkImagePath);
                linkImage.load();
            } else if (keyArtPath != null && !keyArtPath.equals("null") && keyArtPath.length() > 0) {
                // Without a link image the key art replaces the whole row
                linkImage.setVisibility(8);
                seriesTitle.setVisibility(8);
                titleHeader2.setVisibility(8);
                titleAuthor.setVisibility(8);
                keyArtImage.setVisibility(0);
                keyArtImage.setImage(R.drawable.loader_series, imageId, keyArtPath);
                keyArtImage.load();
            }
            // A row tap goes to seriesClick in every context.
            rowView.setOnClickListener(v -> this.seriesClick.onItem(item));
            // An earlier banner is hidden again when this item's banner text is blank.
            if (!StringUtils.isBlank(bannerText)) {
                seriesBanner.setBannerText(bannerText);
                seriesBanner.setVisibility(0);
            } else {
                seriesBanner.setVisibility(8);
            }
            TypedValue value = new TypedValue();
            // The resource, read as a float, is the width factor for the link image, while the key
            // art scales at 1.0.
            rowView.getContext().getResources().getValue(R.dimen.seriesLinkImgPercentWidth, value, true);
            linkImage.scaleToWidth(rowView, value.getFloat(), 0);
            ((VizRemoteImageView) binding.keyArtImage).scaleToWidth(rowView, 1.0, 0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Any type other than 0 or 1 throws IllegalStateException.
        if (n == 0) {
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_group_label, viewGroup, false);
            Checks.checkNotNull(inflate);
            return new GroupLabelViewHolder(inflate);
        }
        if (n != 1) {
            String string;
            string = "No type matching viewType " + n;
            throw new IllegalStateException(string);
        }

        Context context = viewGroup.getContext();
        Checks.checkNotNullExpressionValue(context, "getContext(...)");
        SeriesRowView rowView = new SeriesRowView(context, null, 0);
        // Inflates the row layout into the new SeriesRowView itself, then looks up each required
        // child.
        LayoutInflater.from(context).inflate(R.layout.component_series_row, rowView);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.cc_keyartimg;
        // Each step sets missingId to the id it is about to look up, so on failure the exception
        // names the first view not found; the guideline and info layout are required but not kept.
        VizRemoteImageView keyArtImage = (VizRemoteImageView) ViewLookup.findChildViewById(rowView, R.id.cc_keyartimg);
        if (keyArtImage != null) {
            missingId = R.id.cc_linkimg;
            VizRemoteImageView linkImage = (VizRemoteImageView) ViewLookup.findChildViewById(rowView, R.id.cc_linkimg);
            if (linkImage != null) {
                missingId = R.id.cc_series_banner;
                SeriesListBanner banner = (SeriesListBanner) ViewLookup.findChildViewById(rowView, R.id.cc_series_banner);
                if (banner != null) {
                    missingId = R.id.delete_button;
                    MaterialButton deleteButton = (MaterialButton) ViewLookup.findChildViewById(rowView, R.id.delete_button);
                    if (deleteButton != null) {
                        missingId = R.id.favoriteButton;
                        MaterialButton favoriteButton = (MaterialButton) ViewLookup.findChildViewById(rowView, R.id.favoriteButton);
                        if (favoriteButton != null) {
                            missingId = R.id.guideline;
                            if ((Guideline) ViewLookup.findChildViewById(rowView, R.id.guideline) != null) {
                                missingId = R.id.ll_series_info;
                                if ((LinearLayout) ViewLookup.findChildViewById(rowView, R.id.ll_series_info) != null) {
                                    missingId = R.id.titleAuthor;
                                    HighlightedMatchTextView titleAuthor = (HighlightedMatchTextView) ViewLookup.findChildViewById(rowView,
                                            R.id.titleAuthor);
                                    if (titleAuthor != null) {
                                        missingId = R.id.titleHeader2;
                                        TextView titleHeader2 = (TextView) ViewLookup.findChildViewById(rowView, R.id.titleHeader2);
                                        if (titleHeader2 != null) {
                                            missingId = R.id.tv_series_title;
                                            TextView seriesTitle = (TextView) ViewLookup.findChildViewById(rowView, R.id.tv_series_title);
                                            if (seriesTitle != null) {
                                                rowView.binding = new SeriesRowBinding(keyArtImage, linkImage, banner, deleteButton,
                                                        favoriteButton, titleAuthor, titleHeader2, seriesTitle);
                                                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT
                                                // height.
                                                rowView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                                                return new SeriesRowViewHolder(rowView);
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
        String string = "Missing required view with ID: ".concat(rowView.getResources().getResourceName(missingId));
        throw new NullPointerException(string);
    }
}
