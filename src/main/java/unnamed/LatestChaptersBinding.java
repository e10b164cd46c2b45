/*
 * Inflates the latest chapters layout and wraps its two required children, the grid container and
 * the toolbar. The constructor is private, so inflate is the only way to get an instance, and it
 * gives one back only when both views were found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.viz.wsj.android.R;

/** Views of R.layout.activity_latest_chapters: the toolbar and the container of the grid. */
public final class LatestChaptersBinding implements ViewBinding {
    private final View rootView;
    public final FrameLayout flGridContainer;
    public final MaterialToolbar toolbar;

    private LatestChaptersBinding(View rootView, FrameLayout flGridContainer, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.flGridContainer = flGridContainer;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LatestChaptersBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and without attaching, so the caller places getRoot() itself,
        // for example as an activity's content view.
        View root = inflater.inflate(R.layout.activity_latest_chapters, null, false);
        int id = R.id.fl_grid_container;
        FrameLayout container = ViewBindings.findChildViewById(root, id);
        if (container != null) {
            // id is reassigned before each lookup so that, when one fails, the exception names
            // that very view: a missing toolbar reports R.id.toolbar, not the grid container.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, id);
            if (toolbar != null) {
                return new LatestChaptersBinding(root, container, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
}
