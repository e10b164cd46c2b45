/*
 * Immutable value pairing a laid-out button with its configured order and whether it is the
 * confirm button; TvButtonLayout builds these from sorted entries, and the focus and height code
 * reads their view.
 */
package com.lansano.otpublishers.headless.cmp.ui.tv;

import android.widget.Button;

import unnamed.Checks;

public final class ButtonWithPosition {
    public final boolean isConfirmButton;
    public final int position;
    public final Button view;

    public ButtonWithPosition(int i, Button button, boolean z) {
        Checks.checkNotNullParameter(button, "view");
        this.position = i;
        this.view = button;
        this.isConfirmButton = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ButtonWithPosition)) {
            return false;
        }
        ButtonWithPosition buttonWithPosition = (ButtonWithPosition) obj;
        // Equality needs all three fields to match; the views are compared through
        // Checks.areEqual.
        if (this.position != buttonWithPosition.position) {
            return false;
        }
        if (!Checks.areEqual(this.view, buttonWithPosition.view)) {
            return false;
        }
        return this.isConfirmButton == buttonWithPosition.isConfirmButton;
    }

    @Override
    public final int hashCode() {
        // For position 2 and a view hash of 100 this gives (100 + 62) * 31 = 5022, and a confirm
        // button adds 1 for 5023.
        int hashCode = (this.view.hashCode() + (this.position * 31)) * 31;
        boolean z = this.isConfirmButton;
        int confirmHash = z ? 1 : 0;
        return hashCode + confirmHash;
    }

    @Override
    public final String toString() {
        int i = this.position;
        Button button = this.view;
        boolean z = this.isConfirmButton;
        StringBuilder sb = new StringBuilder();
        // Produces text such as ButtonWithPosition(position=2, view=..., isConfirmButton=true).
        sb.append("ButtonWithPosition(position=");
        sb.append(i);
        sb.append(", view=");
        sb.append(button);
        sb.append(", isConfirmButton=");
        sb.append(z);
        sb.append(")");
        return sb.toString();
    }
}
