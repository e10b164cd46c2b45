/*
 * Forwards each PopupWindow dismissal to the owner it was built with by calling that owner's hide
 * method.
 */
package unnamed;

import android.widget.PopupWindow;

public final class DismissListener implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;

    public DismissListener(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss() {
        this.owner.hide();
    }
}
