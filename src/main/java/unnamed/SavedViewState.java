/*
 * Plain mutable holder with public fields for a content view and footer view, a menu builder and
 * list presenter, a themed context, two bundles, state flags and four margins; it has no behaviour
 * of its own.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

public final class SavedViewState {
    public View contentView;
    public androidx.appcompat.view.menu.MenuBuilder recyclerController;
    public androidx.appcompat.view.menu.ListMenuPresenter adapter;
    public Bundle pager;
    public androidx.appcompat.view.ContextThemeWrapper listener;
    public View footerView;

    public int topMargin;
    public boolean enabled;
    public boolean attached;
    public boolean visible;
    public boolean selected;
    public boolean expanded;
    public Bundle savedState;
    public int bottomMargin;
    public int rightMargin;
    public int leftMargin;
}
