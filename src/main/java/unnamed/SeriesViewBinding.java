/*
 * Looks up every child view of the series screen under a given root once, by id, and keeps each in
 * a final field so callers never search the tree again. Callers go through bind, which runs the
 * constructor. The constructor casts the root and then calls require once for each of the eleven
 * children. require throws when a lookup finds nothing, so a layout that lacks one of these ids
 * fails at bind time, not at the view's first use.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.viz.wsj.android.R;

/**
 * View binding of activity_series_view: the collapsing header (key art, title, synopsis,
 * favourite button, last read), the tabs and their pager.
 */
public final class SeriesViewBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final MaterialToolbar toolbar;
    public final ImageView cover;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView description;
    public final MaterialButton favoriteButton;
    public final MaterialTextView lastReadText;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    private SeriesViewBinding(View root) {
        // The cast throws ClassCastException before any child lookup if the inflated root is not a
        // CoordinatorLayout.
        this.root = (CoordinatorLayout) root;
        this.appBar = require(root, R.id.series_app_bar);
        this.collapsingToolbar = require(root, R.id.series_collapsing_toolbar);
        this.toolbar = require(root, R.id.series_toolbar);
        this.cover = require(root, R.id.series_cover);
        this.titleView = require(root, R.id.series_title);
        this.subtitleView = require(root, R.id.series_subtitle);
        this.description = require(root, R.id.series_description);
        this.favoriteButton = require(root, R.id.series_favorite_button);
        this.lastReadText = require(root, R.id.series_last_read);
        this.tabLayout = require(root, R.id.series_tab_layout);
        this.viewPager = require(root, R.id.series_view_pager);
    }

    public static SeriesViewBinding bind(View root) {
        return new SeriesViewBinding(root);
    }

    /**
     * T is inferred from the field being assigned, and findViewById's generic return is an
     * unchecked cast, so a view of the wrong class fails with ClassCastException at the assignment
     * in the constructor, not inside this method.
     */
    private static <T extends View> T require(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the numeric id into its package:type/name form so the message
            // names the missing view; it throws Resources.NotFoundException itself for an id
            // unknown to the resources.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
