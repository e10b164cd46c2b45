/*
 * Forwards page scroll events to a TabLayout that it holds only weakly, so the listener does not
 * keep the layout alive. It remembers the last two scroll states and uses that pair to pick the
 * flags it passes on scroll and on selection. Once the layout has been collected, every callback
 * does nothing.
 */
package unnamed;

import com.google.android.material.tabs.TabLayout;

import java.lang.ref.WeakReference;

public final class TabLayoutPageChangeListener extends PageChangeCallback {
    public final WeakReference layoutRef;
    public int previousState;
    public int currentState;

    public TabLayoutPageChangeListener(TabLayout tabLayout) {
        this.layoutRef = new WeakReference(tabLayout);
        this.previousState = 0;
        this.currentState = 0;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // The old state is kept so the scroll and select callbacks can tell how the current state
        // was reached.
        this.previousState = this.currentState;
        this.currentState = state;
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            tabLayout.d0 = this.currentState;
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        if (tabLayout != null) {
            int currentState = this.currentState;
            // Traced: previous 0 with current 2 gives false for both flags, previous 1 with
            // current 2 gives true for both, and any current state other than 2 gives true for
            // both.
            tabLayout.n(position, positionOffset, currentState != 2 || this.previousState == 1, (currentState == 2 && this.previousState == 0) ? false : true, false);
        }
    }

    @Override
    public final void onPageSelected(int position) {
        TabLayout tabLayout = (TabLayout) this.layoutRef.get();
        // Nothing happens when the tab is already selected or the position has no tab.
        if (tabLayout != null && tabLayout.getSelectedTabPosition() != position && position < tabLayout.getTabCount()) {
            int currentState = this.currentState;
            // The second argument is true when the state is 0, or when it is 2 reached directly
            // from 0.
            tabLayout.l(tabLayout.h(position), currentState == 0 || (currentState == 2 && this.previousState == 0));
        }
    }
}
