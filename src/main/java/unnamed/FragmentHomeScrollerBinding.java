package unnamed;

import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Views of fragment_home_scroller: the root and the home list with the carousel header.
 */
public final class FragmentHomeScrollerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ListView homeScroller;

    /**
     * Both views are stored as given, with no lookup or null check here.
     */
    public FragmentHomeScrollerBinding(ConstraintLayout rootView, ListView homeScroller) {
        this.rootView = rootView;
        this.homeScroller = homeScroller;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
