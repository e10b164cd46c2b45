/*
 * Drop-down popup for menus that builds its list as a menu list view reporting hovers and
 * selections back to this window, which passes them on to an optional listener. The listener field
 * may be null, so both callbacks read it once into a local and return quietly when it is unset. A
 * static block resolves PopupWindow's hidden setTouchModal method once per class load and keeps it
 * in a shared field.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class PopupMenuWindow extends DropDownPopup implements MenuHoverCallback {
    public static final Method SET_TOUCH_MODAL_METHOD;

    public MenuHoverListener listener;

    static {
        Method method = null;
        try {
            // looked up by reflection only on API 28 and below
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod("setTouchModal", boolean.class);
            }
        } catch (final NoSuchMethodException ex) {
            Log.i("MenuPopupWindow", "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        // Assigned after the try so the final field is set exactly once: it is null above API 28
        // or when the lookup threw.
        SET_TOUCH_MODAL_METHOD = method;
    }
    @Override
    public final PopupListView createPopup(final Context context, final boolean hijackFocus) {
        final MenuListView listView = new MenuListView(context, hijackFocus);
        // Registering this window as hover listener is what routes list events into onItemSelected
        // and onItemHover below.
        listView.setHoverListener(this);
        return listView;
    }

    @Override
    public final void onItemSelected(final MenuModel menu, final MenuItem menuItem) {
        final MenuHoverListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onItemSelected(menu, menuItem);
    }

    @Override
    public final void onItemHover(final MenuModel menu, final MenuItemModel item) {
        final MenuHoverListener listener = this.listener;
        if (listener == null) {
            return;
        }
        listener.onItemHover(menu, item);
    }

    public PopupMenuWindow(final Context context, final AttributeSet set, final int defStyleAttr, final int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }
}
