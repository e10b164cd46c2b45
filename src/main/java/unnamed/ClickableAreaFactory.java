/*
 * Supplies a view pager with one page fragment per pager position, keeping the fragments and their
 * saved states in lists indexed by that position, and also serves the clickable areas stored per
 * page. instantiateItem and destroyItem queue adds and removes on one shared transaction that
 * finishUpdate commits, while setPrimaryItem marks which fragment is shown. saveState and
 * restoreState carry both lists across recreation. Positions map to pages through the use case's
 * default state, reversed when reading right to left. The clickable areas live in a static map
 * that each new instance replaces, and collectClickableAreas reads them by page, merging two pages
 * into one spread in landscape mode.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.ixlator.android.vizmangalib.reader.activity.ViewPagerReader;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClickableAreaFactory extends PagerAdapter {

    /**
     * Maps a page number to its list of ClickableArea and is shared by all instances;
     * collectClickableAreas throws while it is null.
     */
    public static SparseArray clickableAreas;
    /**
     * Page size used to size the landscape clones in collectClickableAreas; the second page of a
     * spread is offset by pageWidth.
     */
    public static int pageHeight;
    public static int pageWidth;

    /**
     * Created on the first instantiateItem or destroyItem of an update, collects every add and
     * remove until finishUpdate commits it and sets it back to null.
     */
    public FragmentTransaction curTransaction = null;
    /**
     * Indexed by pager position; a slot holds the state saved when that position's fragment was
     * destroyed, or null.
     */
    public final ArrayList savedStates = new ArrayList();
    /**
     * Indexed by pager position; a null slot means no live fragment, so instantiateItem builds a
     * new one.
     */
    public final ArrayList fragments;
    public final ArrayList pending;
    public final FragmentManager fragmentManager;
    public final PageLinksParser useCase;
    public final ReaderCallback pagerCallback;
    /**
     * True only while finishUpdate is committing, so a nested finishUpdate does not commit again.
     */
    public boolean updating;
    public Fragment currentPrimary = null;

    public ClickableAreaFactory(FragmentManager fragmentManager, PageLinksParser useCase, ViewPagerReader pager, ReaderCallback pagerCallback) {
        super();
        this.fragments = new ArrayList();
        this.currentPrimary = null;
        Checks.checkNotNullParameter(useCase, "useCase");
        Checks.checkNotNull(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.useCase = useCase;
        this.pagerCallback = pagerCallback;
        this.pending = new ArrayList();
        // Replaces the shared map, so areas stored for an earlier adapter are dropped.
        clickableAreas = new SparseArray();
    }

    /**
     * In landscape mode, page is a spread index: page 3 reads stored pages 6 and 7 (7 and 6 right
     * to left), and each clone spans twice the page's width by its height. Otherwise the stored
     * areas for page are returned as the same objects, not copies. Throws if clickableAreas is
     * unset.
     */
    public static final ArrayList collectClickableAreas(int page, boolean landscapeMode, boolean rightToLeft) {
        ArrayList clickableAreasList = new ArrayList();
        if (landscapeMode) {
            // Two stored pages are combined side by side; the second one is shifted right by one
            // page width.
            int pageLeft = page * 2;
            // Right to left the pair swaps: page*2+1 goes on the left and page*2 on the right.
            int pageRight = rightToLeft ? pageLeft : pageLeft + 1;
            if (rightToLeft) {
                pageLeft++;
            }
            SparseArray mClickableAreas = ClickableAreaFactory.clickableAreas;
            if (mClickableAreas != null) {
                ArrayList mClickableAreasList = (ArrayList) mClickableAreas.get(pageLeft);
                // A page with no stored list adds nothing, so the result is empty when neither
                // page of the spread has areas.
                if (mClickableAreasList != null) {
                    Iterator iterator = mClickableAreasList.iterator();
                    Checks.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        ClickableArea area = (ClickableArea) iterator.next();
                        // Resets the stored area's rect from baseRect before cloning, so the clone
                        // starts from the base rectangle rather than from any earlier change to
                        // rect.
                        area.rect = new Rect(area.baseRect);
                        // The clone gets its own Rect copy, so moving it never changes the stored
                        // area.
                        ClickableArea clonedClickableArea = new ClickableArea(pageWidth * 2, pageHeight, new Rect(area.rect), area.clickAction);
                        clickableAreasList.add(clonedClickableArea);
                    }
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("mClickableAreas");
                throw null;
            }
            SparseArray mClickableAreas1 = ClickableAreaFactory.clickableAreas;
            if (mClickableAreas1 != null) {
                ArrayList mClickableAreasList1 = (ArrayList) mClickableAreas1.get(pageRight);
                if (mClickableAreasList1 != null) {
                    Iterator iterator1 = mClickableAreasList1.iterator();
                    Checks.checkNotNullExpressionValue(iterator1, "iterator(...)");
                    while (iterator1.hasNext()) {
                        ClickableArea area = (ClickableArea) iterator1.next();
                        area.rect = new Rect(area.baseRect);
                        ClickableArea clonedClickableArea = new ClickableArea(pageWidth * 2, pageHeight, new Rect(area.rect), area.clickAction);
                        clonedClickableArea.transform(1.0f, pageWidth, 0.0f);
                        clickableAreasList.add(clonedClickableArea);
                    }
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("mClickableAreas");
                throw null;
            }
        } else {
            SparseArray mClickableAreas = ClickableAreaFactory.clickableAreas;
            if (mClickableAreas != null) {
                ArrayList mClickableAreasList = (ArrayList) mClickableAreas.get(page);
                if (mClickableAreasList != null) {
                    Iterator iterator = mClickableAreasList.iterator();
                    Checks.checkNotNullExpressionValue(iterator, "iterator(...)");
                    while (iterator.hasNext()) {
                        ClickableArea area = (ClickableArea) iterator.next();
                        // Only the rect is reset here; the stored objects themselves go into the
                        // result, so a caller changing them changes the map's entries.
                        area.rect = new Rect(area.baseRect);
                    }
                    clickableAreasList.addAll(mClickableAreasList);
                }
            } else {
                Checks.throwUninitializedPropertyAccessException("mClickableAreas");
                throw null;
            }
        }
        return clickableAreasList;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (this.curTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            fm.getClass();
            FragmentTransaction vc = fm.beginTransaction();
            this.curTransaction = vc;
        }
        ArrayList sz = this.savedStates;
        // Pads with nulls so set at position works even past the current end.
        while(sz.size() <= position) {
            sz.add(null);
        }
        // Only an added fragment has state to save; otherwise null is stored, and the next
        // instantiateItem for this position starts fresh.
        sz.set(position, fragment.isAdded() ? this.fragmentManager.saveFragmentInstanceState(fragment) : null);
        // Expects a slot at position, which instantiateItem for that position creates; set throws
        // otherwise.
        this.fragments.set(position, null);
        // The removal is only queued; it takes effect when finishUpdate commits.
        this.curTransaction.remove(fragment);
        if (fragment.equals(this.currentPrimary)) {
            this.currentPrimary = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (this.curTransaction != null) {
            // A reentrant call during the commit skips committing; the outer call still commits
            // the transaction it already holds.
            if (!this.updating) {
                try {
                    this.updating = true;
                    FragmentTransaction transaction = this.curTransaction;
                    // Commits at once while allowing state loss, so it may run after the host state
                    // is saved; a transaction already added to the back stack throws.
                    transaction.commitNowAllowingStateLoss();
                } finally {
                    this.updating = false;
                }
            }
            // Cleared so the next instantiateItem or destroyItem begins a new transaction.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        // The same count drives the right-to-left mapping in instantiateItem.
        return this.useCase.defaultState.pageCount;
    }

    /** The page count under the name the reader asks for it. */
    public final int getPageCount() {
        return getCount();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int unfilteredPage) {
        Fragment fragment = null;
        ArrayList fragments = this.fragments;
        // A live fragment for this position is returned as is, with no transaction.
        if (fragments.size() > unfilteredPage) {
            fragment = (Fragment) fragments.get(unfilteredPage);
            if (fragment != null) {
                return fragment;
            }
        }
        if (this.curTransaction == null) {
            FragmentManager fm = this.fragmentManager;
            fm.getClass();
            FragmentTransaction vc = fm.beginTransaction();
            this.curTransaction = vc;
        }
        PageLinksParser state = this.useCase;
        PageState pageState = state.defaultState;
        // Right to left reverses positions: with pageCount 10, position 0 gives page 9 and
        // position 9 gives page 0.
        int page = pageState.isRightToLeft ? (pageState.pageCount - unfilteredPage) - 1 : unfilteredPage;
        Bundle args = new Bundle();
        args.putString("manga_id", pageState.mangaId);
        args.putBoolean("subscription_manga", pageState.subscriptionManga);
        // The fragment gets the mapped page, not the pager position.
        args.putInt("virtual_page_num", page);
        args.putInt("NUMPAGES_FULL", pageState.pageCount);
        args.putBoolean("landscape_mode", pageState.isLandscape);
        args.putBoolean("rtl", pageState.isRightToLeft);
        args.putBoolean("remote", pageState.isRemoteSource);
        Fragment fragment2 = new MangaPageFragment();
        fragment2.setArguments(args);
        // Resets currentPage once its page is created: with currentPage 4, creating page 4 sets it
        // to 0, so a later page 4 no longer matches.
        if (pageState.currentPage == page) {
            pageState.currentPage = 0;
        }
        ArrayList savedStates = this.savedStates;
        // State saved by destroyItem is looked up by pager position and applied before the
        // fragment is added.
        if (savedStates.size() > unfilteredPage) {
            Fragment.SavedState savedState = (Fragment.SavedState) savedStates.get(unfilteredPage);
            if (savedState != null) {
                if (fragment2.isAdded()) {
                    throw new IllegalStateException("Fragment already added");
                } else {
                    fragment2.setInitialSavedState(savedState);
                }
            }
        }
        // Pads with nulls so set at unfilteredPage works.
        while(fragments.size() <= unfilteredPage) {
            fragments.add(null);
        }
        // New fragments start hidden from the menu and not user visible; setPrimaryItem turns both
        // on for the shown page.
        if (fragment2.isMenuVisible()) {
            fragment2.setMenuVisibility(false);
        }
        boolean setmUserVisibleHint = false;
        fragment2.setUserVisibleHint(setmUserVisibleHint);
        fragments.set(unfilteredPage, fragment2);
        // Queued into the container's view id, which startUpdate requires, and committed in
        // finishUpdate.
        this.curTransaction.add(container.getId(), fragment2);
        return fragment2;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        View fragmentView = ((Fragment) object).getView();
        // Identity comparison: the view belongs to the object only if it is that fragment's own
        // view.
        return fragmentView == view;
    }

    @Override
    public final void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            ClassLoader classLoader = loader;
            bundle.setClassLoader(classLoader);
            Parcelable[] fss = bundle.getParcelableArray("states");
            ArrayList savedStates = this.savedStates;
            // Both lists are emptied first, so positions absent from the bundle end up with no
            // state and no fragment.
            savedStates.clear();
            ArrayList fragments = this.fragments;
            fragments.clear();
            if (fss != null) {
                for (int index = 0; index < fss.length; index++) {
                    // Saved states come back in array order, which is pager-position order as
                    // saveState wrote them.
                    savedStates.add((Fragment.SavedState) fss[index]);
                }
            }

            for (String key : bundle.keySet()) {
                // Fragment keys have the form f followed by the position, so f3 goes to slot 3;
                // any other text after f makes parseInt throw NumberFormatException.
                if (key.startsWith("f")) {
                    int position = Integer.parseInt(key.substring(1));
                    // The fragment manager resolves the key to the fragment it stored under that
                    // key in saveState.
                    Fragment currentPrimary = this.fragmentManager.getFragment(bundle, key);
                    if (currentPrimary != null) {
                        while(fragments.size() <= position) {
                            fragments.add(null);
                        }

                        // Restored fragments start hidden from the menu, like new ones, until
                        // setPrimaryItem shows one.
                        if (currentPrimary.isMenuVisible()) {
                            currentPrimary.setMenuVisibility(false);
                        }

                        fragments.set(position, currentPrimary);
                    } else {
                        Log.w("FragmentStatePagerAdapt", "Bad fragment at key " + key);
                    }
                }
            }

        }
    }

    @Override
    public final Parcelable saveState() {
        Bundle bundle = null;
        // The states array is written only when savedStates has entries, so restoreState may find
        // no array.
        if (this.savedStates.size() > 0) {
            bundle = new Bundle();
            Fragment.SavedState[] fss = new Fragment.SavedState[this.savedStates.size()];
            this.savedStates.toArray(fss);
            bundle.putParcelableArray("states", (Parcelable[])fss);
        }

        int i = 0;
        for(int size = this.fragments.size(); i < size; ++i) {
            Fragment f = (Fragment)this.fragments.get(i);
            // Each added fragment is stored under f plus its position, so position 2 becomes f2;
            // null slots and fragments not added are skipped.
            if (f != null && f.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }

                String key = "f" + i;
                this.fragmentManager.putFragment(bundle, key, f);
            }
        }

        // Null when there are neither saved states nor added fragments.
        return (Parcelable)bundle;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment)object;
        Fragment currentPrimary = this.currentPrimary;
        // Passing the current primary again changes nothing.
        if (fragment != currentPrimary) {
            if (currentPrimary != null) {
                boolean setmMenuVisibilityFalse = false;
                if (currentPrimary.isMenuVisible()) {
                    currentPrimary.setMenuVisibility(setmMenuVisibilityFalse);
                }

                // The previous primary is hidden from the menu and marked not user visible before
                // the new one is shown.
                currentPrimary.setUserVisibleHint(setmMenuVisibilityFalse);
            }

            if (!fragment.isMenuVisible()) {
                fragment.setMenuVisibility(true);
            }

            boolean userVisible = true;
            fragment.setUserVisibleHint(userVisible);
            // destroyItem clears this reference when it removes the primary fragment.
            this.currentPrimary = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        int i = container.getId();
        // -1 is View.NO_ID; a container without an id cannot host the fragments that
        // instantiateItem adds by container id.
        if (i == -1) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
