package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;
import com.ixlator.android.vizmangalib.devtools.DevToolsActivity;

/**
 * Runs once the activity has a context, before onCreate: builds the activity's component, which
 * the view-model factory needs. Kind 6 is the dev tools; other kinds the continue reading activity.
 * Neither has injected fields.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final Object activity;
    public final int kind;

    public ContextAvailableCallback(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The cast follows kind. Any kind other than 6 must carry a ContinueReadingActivity, or
        // the cast throws ClassCastException.
        if (kind == 6) {
            DevToolsActivity devTools = (DevToolsActivity) this.activity;
            // The flag stops the component from being built twice if the listener fires again. It
            // is set before the call, so it stays set even if that call throws.
            if (!devTools.injected) {
                devTools.injected = true;
                devTools.generatedComponent();
            }
            return;
        }
        ContinueReadingActivity activity = (ContinueReadingActivity) this.activity;
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
