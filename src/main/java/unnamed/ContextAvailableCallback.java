package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixlator.android.vizmangalib.continuereading.view.activity.ContinueReadingActivity;

/**
 * Runs once the activity has a context, before onCreate: builds the activity's component, which
 * the view-model factory needs. The continue reading activity has no injected fields.
 */
public final class ContextAvailableCallback implements OnContextAvailableListener {
    public final ContinueReadingActivity activity;
    public final int kind;

    public ContextAvailableCallback(ContinueReadingActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            activity.generatedComponent();
        }
    }
}
