package unnamed;

import android.view.Menu;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * An action bar drawn by a toolbar: its menu is built by the window's callback.
 */
public final class ToolbarMenuHost {
    public final Toolbar toolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.toolbar = toolbar;
        this.windowCallback = windowCallback;
    }

    public final Menu getMenu() {
        // The menu belongs to the toolbar, so items that windowCallback adds show there.
        return toolbar.getMenu();
    }
}
