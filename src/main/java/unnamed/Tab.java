package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {

    public CharSequence text;
    public Object tag;
    public TabView tabView;
    public View customView;
    public TabLayout parent;
    public int position;

    /**
     * The content description is written before the text and the view refresh, so the view update
     * sees both.
     */
    public final void setText(String text) {
        // With no content description of its own, the text is used as one
        if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(text)) {
            // This dereferences tabView without a null check, while the refresh below does check
            // for null.
            this.tabView.setContentDescription(text);
        }


        this.text = text;
        TabView tabView = this.tabView;
        // A tab not yet attached to a view just stores the text.
        if (tabView != null) {
            tabView.update();
        }
    }

    /** A material tab as the listeners of this type read it: its position, tag, layout, text and view. */
    public static Tab of(TabLayout.Tab materialTab) {
        Tab tab = new Tab();
        tab.position = materialTab.getPosition();
        tab.tag = materialTab.getTag();
        tab.parent = materialTab.parent;
        tab.text = materialTab.getText();
        tab.customView = materialTab.getCustomView();
        tab.tabView = new TabView(materialTab, tab);
        return tab;
    }
}
