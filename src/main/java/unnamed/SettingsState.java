package unnamed;

import android.widget.EditText;

/**
 * Emoji state of one EditText: whether processing is enabled and the callback registered while
 * the emoji data loads. When loading has succeeded the field is redrawn so its text is shown
 * with the loaded data.
 */
public final class SettingsState {
    public final EditText context;
    public boolean initialized = true;
    public InitCallback initCallback;

    public SettingsState(EditText context) {
        this.context = context;
    }

    public static void notifyReady(EditText editText, int loadState) {
        // Only a successful load on an attached field redraws. A detached field has nothing on
        // screen to redraw.
        if (loadState == InitRegistry.LOAD_STATE_SUCCEEDED && editText != null && editText.isAttachedToWindow()) {
            editText.invalidate();
        }
    }
}
