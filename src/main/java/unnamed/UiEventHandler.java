/*
 * Routes one-argument callbacks to screen objects. The constructor stores a case number, and
 * invoke uses it to pick a branch. Each branch casts the stored target and the argument to the
 * types it expects, then updates that target. Most branches push observed data into views or
 * adapters: page counts, chapter and series lists, scroll positions, tab changes and registration
 * form state. Others forward an event or error to a dispatcher, or fan a set of changed keys out
 * to registered listeners. Most cases return Unit.INSTANCE, cases 5, 13 and 14 return the object
 * their call yields, and a target or argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.HomeActivity;
import com.ixlator.android.vizmangalib.carousel.CarouselView;
import com.ixlator.android.vizmangalib.serieslist.view.activity.HomeNavigationActivity;
import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Implements DatabaseTask by keeping one target object in the CallbackHolder2 base and choosing
 * behaviour per instance with caseId, so one class serves many unrelated callbacks.
 */
public final class UiEventHandler extends CallbackHolder2 implements DatabaseTask {
    /**
     * Selects the switch branch in invoke; 0 to 17 each have their own case, and any other value
     * falls to the volume-grid scroll branch.
     */
    public final int caseId;

    /**
     * The first seven arguments go unchanged to CallbackHolder2; the target given here is what
     * invoke later reads as this.target and casts differently in each case.
     */
    public UiEventHandler(int arity, Object target, Class ownerType, String name, String descriptor, int protoId, int flags, int caseId) {
        super(arity, target, ownerType, name, descriptor, protoId, flags);
        this.caseId = caseId;
    }

    @Override // unnamed.DatabaseTask
    public final Object invoke(Object arg) {
        int selectedCase = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object receiver = this.target;
        switch (selectedCase) {
            // Sets the carousel page count to the number of entries in the page map, so three
            // entries give setPageCount(3); an empty map leaves the count unchanged.
            case 0:
                ScreenData screenData = (ScreenData) arg;
                Checks.checkNotNullParameter(screenData, "p0");
                CarouselController carouselController = (CarouselController) receiver;
                // Calling getClass here and in later cases throws NullPointerException when the
                // target is null, before any other work is done.
                carouselController.getClass();
                Map map = screenData.pages;
                if (!map.isEmpty()) {
                    FragmentChapterListBinding fragmentChapterListBinding = carouselController.binding;
                    if (fragmentChapterListBinding != null) {
                        ((CarouselView) fragmentChapterListBinding.view).setPageCount(map.size());
                    } else {
                        // Reached when the binding has not been set; throw null ends the branch
                        // with NullPointerException if fail returns.
                        Checks.fail("binding");
                        throw null;
                    }
                }
                return unit;
            // Ordinal 0 of the event action moves to the subscription destination in the
            // navigation graph, ordinal 1 opens the account activity, and any other ordinal throws
            // NoWhenBranchMatchedException.
            case 1:
                SubscriptionScreenEvent subscriptionScreenEvent = (SubscriptionScreenEvent) arg;
                Checks.checkNotNullParameter(subscriptionScreenEvent, "p0");
                BaseSubscriptionActivity baseSubscriptionActivity = (BaseSubscriptionActivity) receiver;
                int subscriptionFlags = BaseSubscriptionActivity.DEFAULT_FLAGS;
                baseSubscriptionActivity.getClass();
                int ordinal = subscriptionScreenEvent.action.ordinal();
                if (ordinal == 0) {
                    boolean prefsEnabled = PrefsUtils.enabled;
                    androidx.navigation.NavController entryPresenter = baseSubscriptionActivity.navController;
                    if (entryPresenter != null) {
                        entryPresenter.navigate(R.id.frag_sj_sub);
                    } else {
                        Checks.fail("navController");
                        throw null;
                    }
                } else if (ordinal == 1) {
                    // The account activity receives isSubscription set to true through a Bundle
                    // attached as intent extras.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isSubscription", true);
                    Intent intent = new Intent(baseSubscriptionActivity, BaseAccountActivity.class);
                    intent.putExtras(bundle);
                    baseSubscriptionActivity.startActivity(intent);
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                return unit;
            // A null result is ignored; otherwise the adapter's seriesId is set to the last-read
            // chapter formatted by formatTenths and the view model's sort order is copied in. The
            // adapter is then refreshed, and case 4 later looks up that chapter.
            case 2:
                SeriesResult seriesResult = (SeriesResult) arg;
                ChapterListFragment chapterListFragment = (ChapterListFragment) receiver;
                if (seriesResult != null) {
                    chapterListFragment.getChapterListAdapter().seriesId = ChapterNumberParser.formatTenths(seriesResult.series.lastReadChapter);
                    chapterListFragment.getChapterListAdapter().sortOrder = chapterListFragment.getChapterListViewModel().getSortOrder();
                    chapterListFragment.getChapterListAdapter().refresh();
                } else {
                    chapterListFragment.getClass();
                }
                return unit;
            // A non-empty list replaces the items of the lazily created recommended-series adapter
            // and refreshes it; an empty list keeps the current items.
            case 3:
                List list = (List) arg;
                Checks.checkNotNullParameter(list, "p0");
                ChapterListFragment chapterListFragment2 = (ChapterListFragment) receiver;
                chapterListFragment2.getClass();
                if (!((Collection) list).isEmpty()) {
                    RecommendedSeriesAdapter viewModelBinding = (RecommendedSeriesAdapter) chapterListFragment2.listLazy.getValue();
                    viewModelBinding.getClass();
                    viewModelBinding.items = list;
                    viewModelBinding.refresh();
                }
                return unit;
            // Handles three request kinds: scrolling to the chapter held in the adapter's
            // seriesId, a top scroll that applies the previous offset again, and an instant jump
            // to the top. Null does nothing and any other kind throws
            // NoWhenBranchMatchedException.
            case 4:
                ScrollRequest scrollRequest = (ScrollRequest) arg;
                ChapterListFragment chapterListFragment3 = (ChapterListFragment) receiver;
                chapterListFragment3.getClass();
                if (scrollRequest != null) {
                    if (scrollRequest instanceof ScrollToChapter) {
                        // seriesId holds the chapter number stored by case 2; when it is null the
                        // lookup parses -1 instead.
                        String currentId = chapterListFragment3.getChapterListAdapter().seriesId;
                        Object matchedItem = null;
                        for (Object item : chapterListFragment3.getChapterListAdapter().items()) {
                            ChapterDetails chapterDetails = (ChapterDetails) item;
                            boolean matches;
                            try {
                                // Chapter numbers are compared after parsing so differently
                                // written numbers can match; when parse throws
                                // NoSuchElementException the formatted text is compared with
                                // seriesId instead.
                                matches = ChapterNumberParser.parse(currentId == null ? "-1" : currentId)
                                        == ChapterNumberParser.parse(chapterDetails.formatChapterNumber());
                            } catch (NoSuchElementException e) {
                                matches = Checks.areEqual(chapterDetails.formatChapterNumber(), currentId);
                            }
                            // The first matching chapter wins; with no match, matchedItem stays
                            // null, indexOf below gives -1 and no scrolling happens.
                            if (matches) {
                                matchedItem = item;
                                break;
                            }
                        }
                        ChapterDetails chapterDetails2 = (ChapterDetails) matchedItem;
                        List chapterItems = chapterListFragment3.getChapterListAdapter().items();
                        int indexOf = chapterItems.indexOf(chapterDetails2);
                        if (indexOf > -1) {
                            // Starts a vertical nested scroll (axis 2) of non-touch type (1) when
                            // the list has no nested scrolling parent yet.
                            if (!((RecyclerView) chapterListFragment3.getBinding().view).hasNestedScrollingParent()) {
                                ((RecyclerView) chapterListFragment3.getBinding().view).startNestedScroll(2, 1);
                            }
                            // A zero item count skips all scrolling, which also keeps the average
                            // item height below from being computed with a zero divisor.
                            int itemCount = chapterListFragment3.getChapterListAdapter().itemCount();
                            if (itemCount > 0) {
                                int computeVerticalScrollRange = ((RecyclerView) chapterListFragment3.getBinding().view).computeVerticalScrollRange();
                                // Estimate the current position from the scroll offset and the average item height
                                int currentPosition = computeVerticalScrollRange > 0 ? kotlin.math.MathKt.roundToInt(((RecyclerView) chapterListFragment3.getBinding().view).computeVerticalScrollOffset() / (((double) computeVerticalScrollRange) / itemCount)) : 0;
                                // Distant targets are jumped to first so the smooth scroll covers
                                // a short distance. With range 10000, 100 items and offset 3000
                                // the estimate is 30, so index 5 jumps to 20 and index 70 jumps to
                                // 50. Indices 10 to 60 are left to the smooth scroll alone.
                                if (indexOf < currentPosition - 20) {
                                    ((RecyclerView) chapterListFragment3.getBinding().view).scrollToPosition(indexOf + 15);
                                } else if (indexOf > currentPosition + 30) {
                                    ((RecyclerView) chapterListFragment3.getBinding().view).scrollToPosition(indexOf - 20);
                                }
                                // The smooth scroller is built from the list's context, aimed at
                                // the matched index and run by the lazily created layout manager;
                                // scrolled then records in the view model that this scroll was
                                // made.
                                Context context = ((RecyclerView) chapterListFragment3.getBinding().view).getContext();
                                Checks.checkNotNullExpressionValue(context, "getContext(...)");
                                RecyclerView.SmoothScroller topSmoothScroller = new TopSmoothScroller(context, 1);
                                topSmoothScroller.setTargetPosition(indexOf);
                                ((LinearLayoutManager) chapterListFragment3.layoutManagerLazy.getValue()).startSmoothScroll(topSmoothScroller);
                                chapterListFragment3.getChapterListViewModel().scrolled = true;
                            }
                        }
                    } else if (scrollRequest instanceof ScrollToTopSmooth) {
                        // The offset is read before the jump to position 0, and a positive offset
                        // is then applied again with scrollBy from the top.
                        int computeVerticalScrollOffset = ((RecyclerView) chapterListFragment3.getBinding().view).computeVerticalScrollOffset();
                        ((RecyclerView) chapterListFragment3.getBinding().view).scrollToPosition(0);
                        if (computeVerticalScrollOffset > 0) {
                            ((RecyclerView) chapterListFragment3.getBinding().view).scrollBy(0, computeVerticalScrollOffset);
                        }
                    } else {
                        // ScrollToTopInstant only jumps to position 0, with no follow-up scroll.
                        if (!(scrollRequest instanceof ScrollToTopInstant)) {
                            throw new kotlin.NoWhenBranchMatchedException();
                        }
                        ((RecyclerView) chapterListFragment3.getBinding().view).scrollToPosition(0);
                    }
                }
                return unit;
            // Wraps the handler target and the filter request in a new FilterCommand and returns
            // it instead of Unit.
            case 5:
                FilterRequest filterRequest = (FilterRequest) arg;
                Checks.checkNotNullParameter(filterRequest, "p0");
                return new FilterCommand((FilterHandler) receiver, filterRequest);
            // A non-empty item list replaces the adapter contents; an empty one leaves them
            // unchanged, and a missing adapter reaches Checks.fail.
            case 6:
                ItemListState itemListState = (ItemListState) arg;
                Checks.checkNotNullParameter(itemListState, "p0");
                ItemListViewModel itemListViewModel = (ItemListViewModel) receiver;
                itemListViewModel.getClass();
                List list2 = itemListState.items;
                if (!((Collection) list2).isEmpty()) {
                    BaseItemAdapter baseItemAdapter = itemListViewModel.adapter;
                    if (baseItemAdapter != null) {
                        baseItemAdapter.setItems(list2);
                    } else {
                        Checks.fail("adapter");
                        throw null;
                    }
                }
                return unit;
            // Logs the promo label under fixed category names, then opens its url with openUri;
            // URI.create throws IllegalArgumentException for a url that is not a valid URI.
            case 7:
                PromoItem promoItem = (PromoItem) arg;
                Checks.checkNotNullParameter(promoItem, "p0");
                HomeActivity homeActivity = (HomeActivity) receiver;
                int homeFlags = HomeActivity.DEFAULT_FLAGS;
                homeActivity.getAnalytics().logEvent(promoItem.label, "Promo", "Home", "BannerImage", null);
                PrefsUtils.openUri(homeActivity, URI.create(promoItem.url), false);
                return unit;
            // Does the same logging and url opening as case 7.
            case 8:
                PromoItem promoItem2 = (PromoItem) arg;
                Checks.checkNotNullParameter(promoItem2, "p0");
                HomeActivity homeActivity2 = (HomeActivity) receiver;
                int homeFlags2 = HomeActivity.DEFAULT_FLAGS;
                homeActivity2.getAnalytics().logEvent(promoItem2.label, "Promo", "Home", "BannerImage", null);
                PrefsUtils.openUri(homeActivity2, URI.create(promoItem2.url), false);
                return unit;
            // Reads the home_screen_carousel entry twice: once to build a fresh carousel adapter
            // for the list view and once to update the carousel holder. An empty map or a missing
            // entry skips the matching step.
            case 9:
                ScreenData screenData2 = (ScreenData) arg;
                Checks.checkNotNullParameter(screenData2, "p0");
                HomeScrollerFragment homeScrollerFragment = (HomeScrollerFragment) receiver;
                homeScrollerFragment.getClass();
                Map map2 = screenData2.pages;
                if (!map2.isEmpty()) {
                    List list3 = (List) map2.get("home_screen_carousel");
                    if (list3 != null) {
                        FragmentHomeScrollerBinding fragmentChapterListBinding2 = homeScrollerFragment.binding;
                        if (fragmentChapterListBinding2 == null) {
                            Checks.fail("binding");
                            throw null;
                        }
                        ListView listView = (ListView) fragmentChapterListBinding2.homeScroller;
                        // The entries are copied into a new list. The adapter receives it as the
                        // only element of a list of lists, and the click callback receives it
                        // directly, so both work on the same copy.
                        ArrayList arrayList = new ArrayList();
                        arrayList.addAll((Collection) list3);
                        Context requireContext = homeScrollerFragment.requireContext();
                        listView.setAdapter(new CarouselAdapter(requireContext, new ArrayList(kotlin.collections.CollectionsKt.listOf(new ArrayList[]{arrayList})), new ImageClickCallback(homeScrollerFragment, arrayList)));
                    }
                    List list4 = (List) map2.get("home_screen_carousel");
                    if (list4 != null) {
                        // The carousel update is skipped when the holder is null.
                        ClientHandle clientHandle = homeScrollerFragment.getCarouselHolder();
                        if (clientHandle != null) {
                            clientHandle.update(list4);
                        }
                    }
                }
                return unit;
            // The item-selected listener is removed before the selected item changes, so the
            // selection made in code does not run it. A new NavItemListener is installed once the
            // tab has been handled.
            case 10:
                TabSelection tabSelection = (TabSelection) arg;
                Checks.checkNotNullParameter(tabSelection, "p0");
                HomeNavigationActivity homeNavigationActivity = (HomeNavigationActivity) receiver;
                ((BottomNavigationView) homeNavigationActivity.getBinding().bottomNavigation).setOnItemSelectedListener(null);
                ((BottomNavigationView) homeNavigationActivity.getBinding().bottomNavigation).setSelectedItemId(tabSelection.tab.itemId);
                // Ordinal 0 brings the home activity forward and ordinals 1 to 3 add a series list
                // fragment for favorites, downloads or purchases. Ordinal 4 adds one with the
                // browse-tab context, and any other ordinal throws NoWhenBranchMatchedException.
                int ordinal2 = tabSelection.tab.ordinal();
                if (ordinal2 == 0) {
                    Intent intent2 = new Intent(homeNavigationActivity, HomeActivity.class);
                    // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT, which brings a running
                    // HomeActivity to the front instead of starting another;
                    // overridePendingTransition(0, 0) switches off the transition animation.
                    intent2.setFlags(131072);
                    homeNavigationActivity.startActivity(intent2);
                    homeNavigationActivity.overridePendingTransition(0, 0);
                } else if (ordinal2 == 1) {
                    Bundle pair = Bundler.pair("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_FAVORITES");
                    SeriesListFragment payload = new SeriesListFragment();
                    payload.setArguments(pair);
                    // Only the favorites, downloads and purchases tabs store their fragment as
                    // the list fragment; the settings tab does not.
                    homeNavigationActivity.setListFragment(payload);
                    FragmentManager supportFragmentManager = homeNavigationActivity.getSupportFragmentManager();
                    Checks.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    // Each tab adds its fragment to list_fragment_container with no tag and
                    // commits the transaction right away.
                    fragmentTransaction.add(R.id.list_fragment_container, payload, null);
                    fragmentTransaction.commit();
                } else if (ordinal2 == 2) {
                    // Unlike the favorites tab, this tab sets the activity title and copies it
                    // onto the action bar when one exists.
                    homeNavigationActivity.setTitle(R.string.downloads);
                    ActionBar supportActionBar = homeNavigationActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        supportActionBar.setTitle(homeNavigationActivity.getTitle().toString());
                    }
                    Bundle pair2 = Bundler.pair("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS");
                    SeriesListFragment payload2 = new SeriesListFragment();
                    payload2.setArguments(pair2);
                    homeNavigationActivity.setListFragment(payload2);
                    FragmentManager supportFragmentManager2 = homeNavigationActivity.getSupportFragmentManager();
                    Checks.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");
                    FragmentTransaction fragmentTransaction2 = supportFragmentManager2.beginTransaction();
                    fragmentTransaction2.add(R.id.list_fragment_container, payload2, null);
                    fragmentTransaction2.commit();
                } else if (ordinal2 == 3) {
                    homeNavigationActivity.setTitle(R.string.purchases);
                    ActionBar supportActionBar2 = homeNavigationActivity.getSupportActionBar();
                    if (supportActionBar2 != null) {
                        supportActionBar2.setTitle(homeNavigationActivity.getTitle().toString());
                    }
                    Bundle pair3 = Bundler.pair("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_PURCHASES");
                    SeriesListFragment payload3 = new SeriesListFragment();
                    payload3.setArguments(pair3);
                    homeNavigationActivity.setListFragment(payload3);
                    FragmentManager supportFragmentManager3 = homeNavigationActivity.getSupportFragmentManager();
                    Checks.checkNotNullExpressionValue(supportFragmentManager3, "getSupportFragmentManager(...)");
                    FragmentTransaction fragmentTransaction3 = supportFragmentManager3.beginTransaction();
                    fragmentTransaction3.add(R.id.list_fragment_container, payload3, null);
                    fragmentTransaction3.commit();
                } else if (ordinal2 == 4) {
                    homeNavigationActivity.setTitle(R.string.settings_activity_name);
                    ActionBar supportActionBar3 = homeNavigationActivity.getSupportActionBar();
                    if (supportActionBar3 != null) {
                        supportActionBar3.setTitle(homeNavigationActivity.getTitle().toString());
                    }
                    // The arguments here are built directly in a Bundle with the browse-tab
                    // context rather than through Bundler.pair.
                    SeriesListFragment payload4 = new SeriesListFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("SERIES_LIST_EXTRA_CONTEXT", "SERIES_LIST_EXTRA_CONTEXT_BROWSE_TAB");
                    payload4.setArguments(bundle2);
                    FragmentManager supportFragmentManager4 = homeNavigationActivity.getSupportFragmentManager();
                    Checks.checkNotNullExpressionValue(supportFragmentManager4, "getSupportFragmentManager(...)");
                    FragmentTransaction fragmentTransaction4 = supportFragmentManager4.beginTransaction();
                    fragmentTransaction4.add(R.id.list_fragment_container, payload4, null);
                    fragmentTransaction4.commit();
                } else {
                    throw new kotlin.NoWhenBranchMatchedException();
                }
                ((BottomNavigationView) homeNavigationActivity.getBinding().bottomNavigation).setOnItemSelectedListener(new NavItemListener(homeNavigationActivity, 16));
                return unit;
            // Sends a set of changed keys to every registered listener and invokes a listener's
            // callback only when its own mapping of those keys is non-empty.
            case 11:
                Set set = (Set) arg;
                Checks.checkNotNullParameter(set, "p0");
                SuspendOwner suspendOwner = (SuspendOwner) receiver;
                // The lock is held only while the entries are copied into a list, so the callbacks
                // run over that list after the lock is released.
                ReentrantLock reentrantLock = suspendOwner.lock;
                reentrantLock.lock();
                List listeners;
                try {
                    listeners = CollectionUtils.toList((Iterable) suspendOwner.entries.values());
                } finally {
                    reentrantLock.unlock();
                }
                for (Object entry : listeners) {
                    Listener listener = (Listener) entry;
                    listener.getClass();
                    int[] keys = listener.keys;
                    int length = keys.length;
                    Set changed;
                    // No keys give an empty set; one key gives the listener's defaults when that
                    // key is in the input; more keys gather the values at the positions of the
                    // matching keys.
                    if (length == 0) {
                        changed = java.util.Collections.EMPTY_SET;
                    } else if (length != 1) {
                        // A LinkedHashSet keeps values in key order and drops repeats: keys [3, 7,
                        // 9] with values [a, b, c] and input {7, 9} give {b, c}.
                        java.util.Set intArrayList = new java.util.LinkedHashSet();
                        int index = 0;
                        for (int key : keys) {
                            int nextIndex = index + 1;
                            // The int key is boxed to Integer for contains, so it matches only
                            // Integer elements of the input set.
                            if (set.contains(key)) {
                                intArrayList.add(listener.values[index]);
                            }
                            index = nextIndex;
                        }
                        changed = intArrayList;
                    } else if (set.contains(keys[0])) {
                        changed = listener.defaults;
                    } else {
                        changed = java.util.Collections.EMPTY_SET;
                    }
                    if (!changed.isEmpty()) {
                        listener.callback.invoke(changed);
                    }
                }
                return unit;
            // Passes the argument, cast to Throwable, to the dispatch queue's handleError.
            case 12:
                DispatchQueue dispatchQueue = (DispatchQueue) receiver;
                dispatchQueue.handleError((Throwable) arg);
                return unit;
            // Returns whatever dispatchPrimary produces for the event instead of Unit; case 14
            // does the same through dispatchSecondary.
            case 13:
                ServiceEvent serviceEvent = (ServiceEvent) arg;
                Checks.checkNotNullParameter(serviceEvent, "p0");
                return ((EventDispatcher) receiver).dispatchPrimary(serviceEvent);
            case 14:
                ServiceEvent serviceEvent2 = (ServiceEvent) arg;
                Checks.checkNotNullParameter(serviceEvent2, "p0");
                return ((EventDispatcher) receiver).dispatchSecondary(serviceEvent2);
            // Copies registration state into the form: the birth date text, then the form layout
            // and progress indicator visibility, where 0 is View.VISIBLE and 8 is View.GONE.
            case 15:
                RegisterState registerState = (RegisterState) arg;
                Checks.checkNotNullParameter(registerState, "p0");
                RegisterFragment registerFragment = (RegisterFragment) receiver;
                registerFragment.getClass();
                String message = registerState.getBirthdate();
                // A blank birth date leaves the date field as it is.
                if (!StringUtils.isBlank(message)) {
                    ((TextInputEditText) registerFragment.getBinding().dateInput).setText(message);
                }
                ((LinearLayout) registerFragment.getBinding().formLayout).setVisibility(registerState.isDatePickable() ? 0 : 8);
                ((CircularProgressIndicator) registerFragment.getBinding().progressIndicator).setVisibility(registerState.getShowBusySpinner() ? 0 : 8);
                // When isDrawable is true, a dialog with the register_success_msg text is shown
                // through showDialogOnUiThread, with a dialog listener and a task runner that both
                // hold the fragment.
                if (registerState.isDrawable()) {
                    ProgressDialog progressDialog = DialogHolder.progressDialog;
                    FragmentActivity requireActivity = registerFragment.requireActivity();
                    String string = registerFragment.getString(R.string.register_success_msg);
                    RegisterDialogListener registerDialogListener = new RegisterDialogListener(registerFragment, 2);
                    CoreTaskRunner coreTaskRunner = new CoreTaskRunner(registerFragment, 12);
                    HelperStrategy.showDialogOnUiThread(requireActivity, string, registerDialogListener, null, null, null, true, 3000L, coreTaskRunner);
                }
                return unit;
            // A non-empty series page replaces the grid adapter's items; an empty one leaves them,
            // and a missing adapter reaches Checks.fail.
            case 16:
                SeriesPage seriesPage = (SeriesPage) arg;
                Checks.checkNotNullParameter(seriesPage, "p0");
                SeriesGridFragment seriesGridFragment = (SeriesGridFragment) receiver;
                seriesGridFragment.getClass();
                ArrayList arrayList2 = seriesPage.series;
                if (!arrayList2.isEmpty()) {
                    BaseItemAdapter baseItemAdapter2 = seriesGridFragment.adapter;
                    if (baseItemAdapter2 != null) {
                        baseItemAdapter2.setItems(arrayList2);
                    } else {
                        Checks.fail("adapter");
                        throw null;
                    }
                }
                return unit;
            // Every list, empty or not, replaces the volume adapter items before the pending flag
            // is handled.
            case 17:
                List list6 = (List) arg;
                Checks.checkNotNullParameter(list6, "p0");
                VolumeGridFragment volumeGridFragment = (VolumeGridFragment) receiver;
                ((BaseItemAdapter) volumeGridFragment.adapterLazy.getValue()).setItems(list6);
                // The pending flag is read, then cleared unless the list is empty, so one pending
                // request starts one GN load once volumes arrive.
                boolean hadPendingLoad = ((ChapterListViewModel) volumeGridFragment.viewModelLazy.getValue()).hasPendingLoad;
                ((ChapterListViewModel) volumeGridFragment.viewModelLazy.getValue()).hasPendingLoad = hadPendingLoad && list6.isEmpty();
                // With a pending load and three volumes, a GN load starts and the flag is cleared.
                // With a pending load and no volumes, the flag stays for a later list, and with no
                // pending load nothing is loaded.
                if (!((Collection) list6).isEmpty() && hadPendingLoad) {
                    ChapterListViewModel chapterListViewModel = (ChapterListViewModel) volumeGridFragment.viewModelLazy.getValue();
                    LoadType loadType = LoadType.GN;
                    chapterListViewModel.load(new LoadAction(loadType));
                }
                return unit;
            // Any caseId outside 0 to 17 lands here. A null event does nothing; otherwise the
            // grid's offset is read, the list jumps to position 0, and a positive offset is
            // applied again with scrollBy.
            default:
                ScrollEvent scrollEvent = (ScrollEvent) arg;
                VolumeGridFragment volumeGridFragment2 = (VolumeGridFragment) receiver;
                volumeGridFragment2.getClass();
                if (scrollEvent != null) {
                    if (scrollEvent instanceof ScrollEvent) {
                        FragmentVolumeGridBinding volumeGridBinding = volumeGridFragment2.binding;
                        // Each of the three binding reads checks for null again and reaches
                        // Checks.fail when the binding is unset.
                        if (volumeGridBinding == null) {
                            Checks.fail("binding");
                            throw null;
                        }
                        int computeVerticalScrollOffset2 = volumeGridBinding.rv.computeVerticalScrollOffset();
                        FragmentVolumeGridBinding volumeGridBinding2 = volumeGridFragment2.binding;
                        if (volumeGridBinding2 == null) {
                            Checks.fail("binding");
                            throw null;
                        }
                        volumeGridBinding2.rv.scrollToPosition(0);
                        if (computeVerticalScrollOffset2 > 0) {
                            FragmentVolumeGridBinding volumeGridBinding3 = volumeGridFragment2.binding;
                            if (volumeGridBinding3 == null) {
                                Checks.fail("binding");
                                throw null;
                            }
                            volumeGridBinding3.rv.scrollBy(0, computeVerticalScrollOffset2);
                        }
                    } else {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }
                }
                return unit;
        }
    }
}
