/*
 * Performs no view lookups of its own: the caller passes the inflated root and its toolbar, and
 * getRoot returns that same root as ViewBinding requires.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * View binding of activity_settings: the root layout and its toolbar.
 */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;

    public SettingsBinding(ConstraintLayout root, MaterialToolbar toolbar) {
        this.rootView = root;
        this.toolbar = toolbar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
