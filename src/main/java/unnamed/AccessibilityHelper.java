/*
 * Describes a filter row to accessibility services as a checkable check box whose state follows
 * the row's own CheckBox, so screen readers announce the row as a toggle.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CheckBox;

/**
 * What a screen reader says for a TV purpose filter row: a check box, checked as the row's check
 * box is.
 */
public final class AccessibilityHelper extends View.AccessibilityDelegate {
    public final RecyclerViewHolder holder;
    public final int mode;

    public AccessibilityHelper(RecyclerViewHolder holder, int mode) {
        this.holder = holder;
        this.mode = mode;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        // The default handling runs first, so the class and checked state set below override what
        // it filled in.
        super.onInitializeAccessibilityNodeInfo(host, info);
        // Only two holder classes expose a check box, in their field v. Any other holder leaves
        // box null, and the node then reads as unchecked.
        CheckBox box = holder instanceof com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q
                ? ((com.lansano.otpublishers.headless.cmp.ui.tv.adapters.q) holder).v
                : holder instanceof com.lansano.otpublishers.headless.cmp.ui.tv.adapters.v ? ((com.lansano.otpublishers.headless.cmp.ui.tv.adapters.v) holder).v : null;
        info.setClassName(CheckBox.class.getName());
        info.setCheckable(true);
        info.setChecked(box != null && box.isChecked());
    }
}
