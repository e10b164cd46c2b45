/*
 * Inflates activity_home and resolves its four required child views in order: background image,
 * swipe header, list, bottom navigation. The binding is built only when all four are found;
 * otherwise the first missing view is named in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixlator.android.vizmangalib.components.swiperefresh.ViewPagerSwipeRefreshLayout;
import com.viz.wsj.android.R;

/**
 * Views of activity_home: the background image, the pull-to-refresh store list and the bottom
 * navigation.
 */
public final class ActivityHomeBinding implements ViewBinding {
    /**
     * Top of the tree, returned by getRoot; the other four fields were looked up under it.
     */
    public final View root;
    public final ImageView ivBackground;
    public final ViewPagerSwipeRefreshLayout storeSwipeHeader;
    public final ListView storeMangaList;
    public final BottomNavigationView bottomNavigationHome;

    private ActivityHomeBinding(View root, ImageView ivBackground, ViewPagerSwipeRefreshLayout storeSwipeHeader, ListView storeMangaList, BottomNavigationView bottomNavigationHome) {
        this.root = root;
        this.ivBackground = ivBackground;
        this.storeSwipeHeader = storeSwipeHeader;
        this.storeMangaList = storeMangaList;
        this.bottomNavigationHome = bottomNavigationHome;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_home, null, false);
        // id is reassigned before each lookup. If store_manga_list is absent, for example, id
        // already holds R.id.store_manga_list when the nested ifs fall through, so the message
        // names it, and bottom_navigation_home is never checked.
        int id = R.id.iv_background;
        ImageView ivBackground = ViewBindings.findChildViewById(root, id);
        if (ivBackground != null) {
            id = R.id.store_swipe_header;
            ViewPagerSwipeRefreshLayout storeSwipeHeader = ViewBindings.findChildViewById(root, id);
            if (storeSwipeHeader != null) {
                id = R.id.store_manga_list;
                ListView storeMangaList = ViewBindings.findChildViewById(root, id);
                if (storeMangaList != null) {
                    id = R.id.bottom_navigation_home;
                    BottomNavigationView bottomNavigationHome = ViewBindings.findChildViewById(root, id);
                    if (bottomNavigationHome != null) {
                        // Reached only with all four views non-null, so no field of the binding is
                        // null.
                        return new ActivityHomeBinding(root, ivBackground, storeSwipeHeader, storeMangaList, bottomNavigationHome);
                    }
                }
            }
        }
        // The single exit for every failed lookup; the resource name comes from whatever id was
        // last assigned.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
