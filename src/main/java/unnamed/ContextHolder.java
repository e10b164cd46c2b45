package unnamed;

import android.content.Context;

/**
 * A context kept for helpers that read the app's preferences through it (FeatureFlags, the
 * consent manager), optionally with a value that goes along with it.
 */
public final class ContextHolder {
    public final Context context;
    public final Object payload;

    public ContextHolder(Context context) {
        // Without a payload it is null, so readers of payload must allow for null.
        this(context, null);
    }

    public ContextHolder(Context context, Object payload) {
        this.context = context;
        this.payload = payload;
    }
}
