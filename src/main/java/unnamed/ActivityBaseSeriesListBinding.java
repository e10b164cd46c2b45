/*
 * Inflates activity_base_series_list and resolves its two required child views. It fails at once
 * with the missing id's resource name when either view is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.viz.wsj.android.R;

/** Views of R.layout.activity_base_series_list: the list container and the bottom navigation. */
public final class ActivityBaseSeriesListBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout listFragmentContainer;
    public final BottomNavigationView bottomNavigation;

    private ActivityBaseSeriesListBinding(View rootView, FrameLayout listFragmentContainer, BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.listFragmentContainer = listFragmentContainer;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBaseSeriesListBinding inflate(LayoutInflater inflater) {
        // With no parent and no attach, the returned root is a free-standing tree.
        View root = inflater.inflate(R.layout.activity_base_series_list, null, false);
        // id always holds the id being looked up. After a failed lookup the nested ifs fall
        // through, and the throw below names exactly that view.
        int id = R.id.list_fragment_container;
        FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = R.id.bottom_navigation;
            BottomNavigationView navigation = ViewBindings.findChildViewById(root, id);
            if (navigation != null) {
                // Reached only when both lookups succeeded, so neither field of the binding is
                // null.
                return new ActivityBaseSeriesListBinding(root, container, navigation);
            }
        }
        // A missing bottom_navigation reports bottom_navigation even though
        // list_fragment_container was found, because id was reassigned before that lookup.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
