package unnamed;

import android.view.View;

/** The soft keyboard of a window's decor view, as the feedback screen names it (SoftKeyboardController). */
public final class WindowInsetsHelper {
    public final SoftKeyboardController keyboard;

    public WindowInsetsHelper(View view) {
        // A new keyboard controller for each helper, bound to the view given here.
        this.keyboard = new SoftKeyboardController(view);
    }
}
