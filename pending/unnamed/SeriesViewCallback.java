/*
 * Dispatches one callback on switching_field to one of five handlers for the series screen, each
 * casting obj to its own type and returning Unit. Case 0 binds a SeriesResult to the header
 * (cover, title, description, rating, last read, favorite button, toolbar). Case 1 sets up the
 * pager and tabs from a fragment list, case 2 fills the horizontal series list, and case 3 reads a
 * follow document into the favorite button. Any other value opens the genre browse screen. Cases 0
 * and 3 share the activity's favorited flag: case 3 writes it, and case 0 reads it when it
 * rebuilds the favorite button, so the label depends on which of them ran last.
 */
package unnamed;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;
import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SeriesViewCallback implements Function1Lambda {
    /**
     * Fixed at construction and never changed; it decides both the branch taken and the type obj
     * must have, so a wrong pairing fails with a ClassCastException.
     */
    public final int switching_field;
    /**
     * The activity whose bindings and fields every branch reads or writes; the callback holds no
     * other state.
     */
    public final SeriesViewLiveDataActivity this$0;

    public SeriesViewCallback(SeriesViewLiveDataActivity seriesViewLiveDataActivity, int i) {
        this.switching_field = i;
        this.this$0 = seriesViewLiveDataActivity;
    }

    @Override // unnamed.Function1Lambda
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        Unit unit = Unit.INSTANCE;
        SeriesViewLiveDataActivity seriesViewLiveDataActivity = this.this$0;

        if (i != 0) {
            if (i == 1) {
                List fragments = (List) obj;
                int instanceCount = SeriesViewLiveDataActivity.instanceCount;
                // Pager setup runs only while the pager has no adapter, so once tabs exist a later
                // fragment list is ignored and the tabs are not rebuilt.
                if (((ViewPager2) seriesViewLiveDataActivity.getBindings().viewPager).getAdapter() == null) {
                    RomanNumeral.checkNotNull(fragments);
                    // An empty list leaves the adapter unset, so a later non-empty list can still
                    // do the setup.
                    if (!((Collection<?>) fragments).isEmpty()) {
                        ((TabLayout) seriesViewLiveDataActivity.getBindings().tabLayout).addOnTabSelectedListener(seriesViewLiveDataActivity.pageChangeListener);
                        SeriesPagerAdapter fragmentPagerAdapter = new SeriesPagerAdapter(seriesViewLiveDataActivity, fragments);
                        ((ViewPager2) seriesViewLiveDataActivity.getBindings().viewPager).setAdapter(fragmentPagerAdapter);
                        TabLayout tabLayout2 = (TabLayout) seriesViewLiveDataActivity.getBindings().tabLayout;
                        ViewPager2 viewPager2 = (ViewPager2) seriesViewLiveDataActivity.getBindings().viewPager;
                        // Links the tabs to the pager pages.
                        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout2, viewPager2, new CallbackHolder(21, seriesViewLiveDataActivity, fragments));
                        // The mediator is created just above, so this guard and the null check
                        // below do not trip on this path, since the adapter was set a few lines
                        // earlier.
                        if (tabLayoutMediator.attached) {
                            throw new IllegalStateException("TabLayoutMediator is already attached");
                        }
                        tabLayoutMediator.adapter = viewPager2.getAdapter();
                        if (tabLayoutMediator.adapter != null) {
                            tabLayoutMediator.attached = true;
                            // Wiring runs both ways: pager page changes move the tab indicator,
                            // tab selections move the pager, and adapter data changes reach the
                            // mediator.
                            TabLayoutPageChangeListener tabLayoutChange = new TabLayoutPageChangeListener(tabLayout2);
                            ((ArrayList) viewPager2.c.b).add(tabLayoutChange);
                            TabListenerAdapter value = new TabListenerAdapter(viewPager2, 2);
                            tabLayout2.addOnTabSelectedListener(value);
                            AdapterListenerFactory adapterListenerFactory = new AdapterListenerFactory(tabLayoutMediator, 4);
                            ((ListenerContext) tabLayoutMediator.adapter).registerObserver(adapterListenerFactory);
                            // populate builds the tabs from the adapter, then setScrollPosition
                            // puts the indicator on the pager's current page.
                            tabLayoutMediator.populate();
                            tabLayout2.setScrollPosition(viewPager2.getCurrentItem(), 0.0f, true, true, true);
                        } else {
                            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
                        }
                    }
                }
                return unit;
            }

            if (i == 2) {
                LazyValue2 series = seriesViewLiveDataActivity.seriesAdapter;
                List<SeriesEntity> list = (List) obj;
                int instanceCount = SeriesViewLiveDataActivity.instanceCount;
                RomanNumeral.checkNotNull(list);
                // A non-empty list shows the recycler, gives it the lazily held adapter with a
                // horizontal, non-reversed LinearLayoutManager, and passes the items. An empty
                // list hides the recycler and leaves its adapter as it was. Adapter and layout
                // manager are set again on each non-empty list.
                if (!((Collection<?>) ((List<?>) list)).isEmpty()) {
                    ((RecyclerView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).recycler).setVisibility(0);

                    ((RecyclerView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).recycler).setAdapter((BaseItemAdapter) series.getValue());
                    ((RecyclerView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).recycler).setLayoutManager(new LinearLayoutManager(seriesViewLiveDataActivity, 0, false));
                    ((BaseItemAdapter) series.getValue()).setItems(list);
                } else {
                    ((RecyclerView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).recycler).setVisibility(8);
                }
                return unit;
            }

            if (i == 3) {
                DocumentSnapshot prev = (DocumentSnapshot) obj;
                int instanceCount = SeriesViewLiveDataActivity.instanceCount;
                // The document id is both the key passed to the click action and the id used for
                // follow tracking.
                String id = prev.getId();
                RomanNumeral.checkNotNullExpressionValue(id, "getId(...)");
                Map<String, Object> shallowCopy = prev.getData();
                // A null data map, for a snapshot with no data, leaves followStatus null, which
                // counts as not favorited below.
                Map<String, Object> followStatus = shallowCopy != null ? MapUtils.copyOf(shallowCopy) : null;
                Objects.toString(followStatus);
                // favorited is true only when the key exists and its String.valueOf form equals
                // "true". A Boolean true and the string "true" both give "true"; a missing key or
                // a null value gives false.
                seriesViewLiveDataActivity.favorited = followStatus != null && followStatus.containsKey("isFavorited") && String.valueOf(followStatus.get("isFavorited")).equals("true");
                MaterialButton materialButton = (MaterialButton) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).favoriteButton;
                boolean isFavorited = seriesViewLiveDataActivity.favorited;
                TaggedFunction taggedFunction = new TaggedFunction(17, seriesViewLiveDataActivity, id);
                String str = "Add Favorite";
                if (isFavorited) {
                    str = "Favorited";
                }
                materialButton.setText(str);
                materialButton.setIconResource(isFavorited ? R.drawable.ic_favorite : R.drawable.ic_favorite_open);
                // This handler carries the document id with tag 17, while case 0 installs one with
                // tag 16 and the series entity, so the branch that ran last decides what a click
                // does.
                materialButton.setOnClickListener(new FavoriteClickListener(isFavorited, materialButton, taggedFunction));

                // Follow tracking happens at most once per activity, and only when the source tag
                // is "follow". The tracker is called only if the series is not already favorited,
                // but followTracked is set either way, so later snapshots never track.
                if (!seriesViewLiveDataActivity.followTracked && RomanNumeral.areEqual(seriesViewLiveDataActivity.sourceTag, "follow")) {
                    if (!seriesViewLiveDataActivity.favorited) {

                        new FollowTracker(0).track(seriesViewLiveDataActivity, seriesViewLiveDataActivity.analyticsSource, id, true);
                    }
                    seriesViewLiveDataActivity.followTracked = true;
                }
                return unit;
            } else {
                // The fallback for every switching_field other than 0 to 3: obj is a non-null
                // genre title, and the browse screen opens in browse context filtered to that
                // genre.
                String genreTitle = (String) obj;
                RomanNumeral.checkNotNullParameter(genreTitle, "genre");
                Intent browseIntent = new Intent(seriesViewLiveDataActivity, BrowseActivity.class);
                browseIntent.putExtra("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE");
                browseIntent.putExtra("SERIES_LIST_EXTRA_CONTEXT_GENRE", genreTitle);
                seriesViewLiveDataActivity.startActivity(browseIntent);
                return unit;
            }
        } else {
            SeriesResult seriesResult = (SeriesResult) obj;
            int instanceCount = SeriesViewLiveDataActivity.instanceCount;
            // A null result changes nothing on screen.
            if (seriesResult != null) {
                SeriesEntity series2 = seriesResult.series;
                AuthViewModel authViewModel = (AuthViewModel) seriesViewLiveDataActivity.viewModel.getValue();
                String vanity = series2.vanityUrl;
                RomanNumeral.checkNotNullParameter(vanity, "vanityurl");
                LazyValue2 lazyValuider = authViewModel.authStateLiveData;
                // The vanity URL is written into the view model's state only when it differs from
                // the value already held there.
                if (!vanity.equals(((MutableState) lazyValuider.getValue()).getValue())) {
                    ((MutableState) lazyValuider.getValue()).setValue(vanity);
                }
                String coverUrl = series2.imageUrl;
                // A null or blank cover URL hides the cover and gives the root a 36dp top margin
                // with zero on the other sides. Otherwise the image loads with a placeholder and a
                // transition.
                if (coverUrl != null) {
                    if (!StringUtils.isBlank(coverUrl)) {
                        ImageView coverImage2 = (ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).cover;
                        // Title and id are joined with no separator, so title "Ace" and id "12"
                        // give "Ace12".
                        coverImage2.setContentDescription(((Object) series2.title) + series2.id);

                        ImageRequest coverRequest2 = ((ImageRequestBuilder) com.bumptech.glide.Glide.with(coverImage2.getContext())).load(coverUrl).placeholder(R.drawable.loader_series);
                        ImageTransitionOptions options = new ImageTransitionOptions();
                        options.transitionFactory = new ImageTransitionFactory();
                        ((ImageRequest) coverRequest2.transition(options).applyDefaults().override(Integer.MIN_VALUE, Integer.MIN_VALUE)).into(coverImage2);
                    } else {
                        ((ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).cover).setVisibility(8);
                        ViewGroup.MarginLayoutParams margins3 = new WrapLayoutParams(-2);
                        int top3 = PrefsUtils.dpToPx(seriesViewLiveDataActivity, 36);
                        int vertical3 = PrefsUtils.dpToPx(seriesViewLiveDataActivity, 0);
                        margins3.setMargins(vertical3, top3, vertical3, vertical3);
                        ((ConstraintLayout) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).root).setLayoutParams(margins3);
                    }
                } else {
                    ((ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).cover).setVisibility(8);
                    ViewGroup.MarginLayoutParams margins2 = new WrapLayoutParams(-2);
                    int top2 = PrefsUtils.dpToPx(seriesViewLiveDataActivity, 36);
                    int vertical2 = PrefsUtils.dpToPx(seriesViewLiveDataActivity, 0);
                    margins2.setMargins(vertical2, top2, vertical2, vertical2);
                    ((ConstraintLayout) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).root).setLayoutParams(margins2);
                }
                ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).titleView.setText(series2.title);
                ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).subtitleView.setText(series2.subtitle);
                WebView descriptionView = (WebView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).description;
                // The description starts hidden and is shown only after HTML has been loaded, so a
                // series with no usable summary keeps it hidden.
                descriptionView.setVisibility(8);
                descriptionView.setWebViewClient(new SeriesWebViewClient(seriesViewLiveDataActivity, 2));
                String summary = series2.summary;

                // The fallback is used only when summary is null. A blank summary is not replaced
                // and fails the check below, so the description stays hidden.
                if (summary == null) {
                    summary = series2.fallbackSummary;
                }
                if (summary != null && !StringUtils.isBlank(summary)) {
                    boolean isNight = PrefsUtils.isNightMode(seriesViewLiveDataActivity);
                    PackageInfoProvider resources3 = seriesViewLiveDataActivity.androidResources;
                    if (resources3 == null) {
                        RomanNumeral.throwUninitialized("androidResources");
                        throw null;
                    }

                    String bodyColor = isNight ? "" : "#000";
                    if (resources3 == null) {
                        RomanNumeral.throwUninitialized("androidResources");
                        throw null;
                    }

                    String linkColor2 = isNight ? "" : "";
                    // The summary is wrapped in a page whose viewport fixes the scale and turns
                    // off zoom. Its CSS sets zero body margin, a transparent background and the
                    // colors chosen above.
                    String wrappedHtml = HashCombiner.concat("<html><head><meta name='viewport' content='initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, width=device-width, user-scalable=no'><style> ", HashCombiner.concat("body { margin:0;padding:0;color:", bodyColor, ";background-color:transparent; } a { color:", linkColor2, "; }"), " </style></head><body>", summary, "</body></html>");
                    // A background of 0 is fully transparent, matching the page CSS, so the screen
                    // behind shows through the description.
                    descriptionView.setBackgroundColor(0);
                    descriptionView.loadDataWithBaseURL(null, wrappedHtml, "text/html", "UTF-8", null);
                    descriptionView.setVisibility(0);
                }
                ((ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).ratingIcon).setVisibility(8);
                // A preview series shows the notice, hides the tab layout and makes the notice
                // clickable.
                if (series2.isPreview()) {
                    ((TextView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).previewNotice).setVisibility(0);
                    ((TabLayout) seriesViewLiveDataActivity.getBindings().tabLayout).setVisibility(8);
                    ((TextView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).previewNotice).setOnClickListener(new ClickHandler2(seriesViewLiveDataActivity, 7));
                }
                if (RomanNumeral.areEqual(series2.rating, "")) {
                    ((ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).ratingIcon).setVisibility(8);
                } else {
                    ((ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).ratingIcon).setVisibility(0);
                    ImageView imageView = (ImageView) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).ratingIcon;
                    int ratingRes = 0;
                    Resources resources5 = seriesViewLiveDataActivity.getResources();
                    Configuration configuration = resources5 != null ? resources5.getConfiguration() : null;
                    // Night mode picks the white rating icons.
                    Integer ratingIcon = configuration != null ? Integer.valueOf(configuration.uiMode & 48) : null;
                    // The night bits of uiMode equal 32 only in night mode, which selects the
                    // white icon set.
                    boolean ratingId = ratingIcon != null && ratingIcon.intValue() == 32;
                    String rating = series2.rating;
                    boolean prefsFlag = PrefsUtils.flag;
                    // The rating is compared with four string resources. If none matches,
                    // ratingRes stays 0.
                    if (rating.equals(seriesViewLiveDataActivity.getString(R.string.rating_a))) {
                        ratingRes = ratingId ? R.drawable.rated_all_ages_white : R.drawable.rated_all_ages_black;
                    } else if (rating.equals(seriesViewLiveDataActivity.getString(R.string.rating_m))) {
                        ratingRes = ratingId ? R.drawable.rating_m_white30 : R.drawable.rating_m_black30;
                    } else if (rating.equals(seriesViewLiveDataActivity.getString(R.string.rating_t))) {
                        ratingRes = ratingId ? R.drawable.rated_teen_white : R.drawable.rated_teen_black;
                    } else if (rating.equals(seriesViewLiveDataActivity.getString(R.string.rating_tp))) {
                        ratingRes = ratingId ? R.drawable.rated_teenplus_white : R.drawable.rated_teenplus_black;
                    }
                    imageView.setImageDrawable(ContextHelper.getDrawable(seriesViewLiveDataActivity, ratingRes));
                }
                ((MaterialTextView) seriesViewLiveDataActivity.getBindings().lastReadText).setVisibility(8);
                // The last-read line appears only for a non-preview series with a last read
                // chapter, and tapping it runs an action bound to this series.
                if (!series2.isPreview() && series2.lastReadChapter != null) {
                    ((MaterialTextView) seriesViewLiveDataActivity.getBindings().lastReadText).setVisibility(0);
                    ((MaterialTextView) seriesViewLiveDataActivity.getBindings().lastReadText).setText(seriesViewLiveDataActivity.getString(R.string.last_read, series2.lastReadChapter));
                    ((MaterialTextView) seriesViewLiveDataActivity.getBindings().lastReadText).setOnClickListener(new ClickActionListener(15, seriesViewLiveDataActivity, series2));
                }
                // The favorite button is rebuilt from the current favorited flag, so its label
                // reflects the last case 3 result that arrived before this one.
                MaterialButton materialButton2 = (MaterialButton) ((SeriesViewBinding) seriesViewLiveDataActivity.getBindings().binding).favoriteButton;
                boolean isFavorited2 = seriesViewLiveDataActivity.favorited;
                TaggedFunction taggedFunction2 = new TaggedFunction(16, seriesViewLiveDataActivity, series2);
                String str2 = "Add Favorite";
                if (isFavorited2) {
                    str2 = "Favorited";
                }
                materialButton2.setText(str2);
                materialButton2.setIconResource(isFavorited2 ? R.drawable.ic_favorite : R.drawable.ic_favorite_open);
                materialButton2.setOnClickListener(new FavoriteClickListener(isFavorited2, materialButton2, taggedFunction2));
                String seriesName = series2.title;
                // The toolbar becomes the support action bar on each result before the title is
                // set, so getSupportActionBar returns a bar for it.
                seriesViewLiveDataActivity.setSupportActionBar((MaterialToolbar) seriesViewLiveDataActivity.getBindings().toolbar);
                ListCallbackBase.applyTheme(seriesViewLiveDataActivity);
                SupportActionBar actionBar2 = seriesViewLiveDataActivity.getSupportActionBar();
                if (actionBar2 != null) {
                    actionBar2.setTitle(seriesName);
                }
                ((CollapsingToolbarLayout) seriesViewLiveDataActivity.getBindings().collapsingToolbar).setExpandedTitleTextColor(ColorStateList.valueOf(0));
                ((AppBarLayout) seriesViewLiveDataActivity.getBindings().appBar).addOnOffsetChangedListener(new AppBarOffsetListener(seriesViewLiveDataActivity, 0));
            }
            return unit;
        }
    }
}
