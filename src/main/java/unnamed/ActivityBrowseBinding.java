/*
 * Inflates activity_browse and resolves its required list container and toolbar. If either is
 * absent it throws a NullPointerException naming that view's resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.viz.wsj.android.R;

/** Views of R.layout.activity_browse: the toolbar and the container of the series list. */
public final class ActivityBrowseBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout listFragmentContainer;
    public final MaterialToolbar toolbar;

    private ActivityBrowseBinding(View rootView, FrameLayout listFragmentContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.listFragmentContainer = listFragmentContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityBrowseBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_browse, null, false);
        // id tracks the lookup in progress, so after the first null the throw below reports the
        // right name.
        int id = R.id.list_fragment_container;
        FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                // Built only when both views exist, so neither field is ever null.
                return new ActivityBrowseBinding(root, container, toolbar);
            }
        }
        // If the container is missing, id still holds list_fragment_container and the toolbar is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
