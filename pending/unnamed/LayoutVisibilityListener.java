/*
 * On each layout change of the observed view, refreshes the tab view for it, but only while the
 * view is VISIBLE (value 0).
 */
package unnamed;

import android.view.View;

public final class LayoutVisibilityListener implements View.OnLayoutChangeListener {
    public final TabView tabView;
    public final View view;

    @Override
    public final void onLayoutChange(View v, int i, int v1, int i1, int i2, int i3, int i4, int i5, int i6) {
        if (this.view.getVisibility() == 0) {
            this.tabView.updateForView(this.view);
        }
    }

    public LayoutVisibilityListener(TabView tabView, View view) {
        this.tabView = tabView;
        this.view = view;
    }
}
