package unnamed;

import android.preference.PreferenceManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.Iterator;

/**
 * When the remote configuration has been fetched (kind 26), every feature flag takes its remote
 * value and keeps it in the default preferences under its prefixed key for the next start.
 */
public final class CompleteListener implements OnCompleteListener<Boolean> {
    public final FeatureFlags flags;
    public final int kind;

    public CompleteListener(FeatureFlags flags, int kind) {
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Boolean> task) {
        // A failed fetch changes nothing, so the in-memory values and the preferences from the
        // last start stay as they are.
        if (!task.isSuccessful()) {
            return;
        }
        android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(flags.store.context).edit();
        Iterator iterator = flags.keys.iterator();
        while (iterator.hasNext()) {
            String flagName = (String) iterator.next();
            // The remote config and the preferences both use the prefixed key. The in-memory map
            // uses the bare flag name.
            String key = FeatureFlags.prefixKey(flagName);
            boolean value = flags.config.getBoolean(key);
            flags.values.put(flagName, Boolean.valueOf(value));
            editor.putBoolean(key, value);
        }
        // One apply for all flags writes the preferences in a single batch, off the calling
        // thread.
        editor.apply();
    }
}
