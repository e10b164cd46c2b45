/*
 * Keeps the root layout, the continue reading list and its toolbar from one inflated
 * continue_reading_view, and getRoot hands back that root layout to ViewBinding callers.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

/** Views of R.layout.continue_reading_view. */
public final class ContinueReadingViewBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView rvContinueReading;
    public final MaterialToolbar toolbarContinue;

    /**
     * Stores the three views as given, with no null checks.
     */
    public ContinueReadingViewBinding(ConstraintLayout root, RecyclerView rvContinueReading, MaterialToolbar toolbarContinue) {
        this.root = root;
        this.rvContinueReading = rvContinueReading;
        this.toolbarContinue = toolbarContinue;
    }

    @Override
    public View getRoot() {
        // The same root passed to the constructor.
        return root;
    }
}
