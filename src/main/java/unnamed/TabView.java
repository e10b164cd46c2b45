package unnamed;

import com.google.android.material.tabs.TabLayout;

/** The view of a Tab: the material tab it stands for, whose description and text follow the Tab's. */
public final class TabView {
    public final TabLayout.Tab materialTab;
    public final Tab tab;

    public TabView(TabLayout.Tab materialTab, Tab tab) {
        this.materialTab = materialTab;
        this.tab = tab;
    }

    /**
     * Only the material tab changes; the Tab itself keeps its fields.
     */
    public void setContentDescription(CharSequence description) {
        materialTab.setContentDescription(description);
    }

    /** Shows the Tab's text. */
    public void update() {
        // Text is copied when update runs, so a later change to the Tab shows only after another
        // call.
        materialTab.setText(tab.text);
    }
}
