package unnamed;

import android.content.Context;

/**
 * App-wide binding of the remote feature flags together with the app context.
 */
public final class RemoteConfigAdapter {
    /**
     * The context is kept as it is passed in; nothing here swaps it for the application context.
     */
    public final Context context;
    public final FeatureFlags featureFlags;

    public RemoteConfigAdapter(Context context, FeatureFlags featureFlags) {
        this.context = context;
        this.featureFlags = featureFlags;
    }
}
