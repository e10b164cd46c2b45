/*
 * Base for popup menus shown from a list. It gives fixed answers for the presenter hooks, leaves
 * anchor, gravity, offsets, menu and dismiss handling to subclasses, and turns list item clicks
 * into menu actions. A static helper measures list items so the popup can be sized, capped at a
 * given width.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

public abstract class MenuPopupBase implements ShowableList, PopupPresenter, AdapterView.OnItemClickListener {
    public Rect bounds;

    /**
     * Measures each item without constraints and returns the widest, stopping early with
     * maxAllowedWidth once any item reaches it; an empty adapter gives 0. For widths 80, 120 and
     * 90 with a cap of 100, the second item returns 100.
     */
    public static int measureContentWidth(ListAdapter listAdapter, Context context, int maxAllowedWidth) {
        // Size 0 with mode 0 is UNSPECIFIED, so each item reports its natural size.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        int count = listAdapter.getCount();
        int itemType = 0;
        int maxWidth = 0;
        View view = null;
        FrameLayout frameLayout = null;
        for (int i = 0; i < count; i++) {
            int itemViewType = listAdapter.getItemViewType(i);
            // A recycled view is passed to getView only while the view type stays the same; a new
            // type discards it, so an unsuitable view is never reused.
            if (itemViewType != itemType) {
                view = null;
                itemType = itemViewType;
            }
            // Created lazily and then reused as the parent for every item, so an empty adapter
            // creates none.
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
            }
            view = listAdapter.getView(i, view, frameLayout);
            view.measure(widthMeasureSpec, heightMeasureSpec);
            int measuredWidth = view.getMeasuredWidth();
            if (measuredWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            if (measuredWidth > maxWidth) {
                maxWidth = measuredWidth;
            }
        }
        return maxWidth;
    }

    @Override // unnamed.PopupPresenter
    public final boolean collapseItem(MenuItemEntry item) {
        return false;
    }

    @Override // unnamed.PopupPresenter
    public final int getId() {
        return 0;
    }

    @Override // unnamed.PopupPresenter
    public final boolean expandItem(MenuItemEntry item) {
        return false;
    }

    @Override // unnamed.PopupPresenter
    public final void initialize(Context context, RecyclerController recyclerController) {
    }

    public abstract void setAnchorView(View view);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int offset);

    public abstract void setMenu(RecyclerController recyclerController);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int offset);

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        ListAdapter listAdapter = (ListAdapter) adapterView.getAdapter();
        // A HeaderViewListAdapter is unwrapped to reach the MenuAdapter, but getItem is still
        // asked of the outer adapter, whose positions count any headers.
        MenuAdapter menuAdapter = listAdapter instanceof HeaderViewListAdapter ? (MenuAdapter) ((HeaderViewListAdapter) listAdapter).getWrappedAdapter() : (MenuAdapter) listAdapter;
        // The flag passed is 4 for a CascadingPopup and 0 otherwise.
        menuAdapter.menu.performItemAction((MenuItem) listAdapter.getItem(i), this, !(this instanceof CascadingPopup) ? 0 : 4);
    }
}
