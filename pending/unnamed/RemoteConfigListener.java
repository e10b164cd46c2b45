/*
 * Adapts a task's outcome to RemoteConfigManager: a failure goes to its static method a with the
 * exception, and a success goes to method b with the result cast to Boolean.
 */
package unnamed;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.perf.config.RemoteConfigManager;

public final class RemoteConfigListener implements OnSuccessListener, OnFailureListener {
    public final RemoteConfigManager configManager;

    public RemoteConfigListener(RemoteConfigManager configManager) {
        this.configManager = configManager;
    }

    @Override
    public final void onFailure(Exception exc) {
        RemoteConfigManager.a(this.configManager, exc);
    }

    @Override
    public final void onSuccess(Object obj) {
        // A non-Boolean success result throws ClassCastException here.
        RemoteConfigManager.b(this.configManager, (Boolean) obj);
    }
}
