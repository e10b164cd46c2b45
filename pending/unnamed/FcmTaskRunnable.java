/*
 * Runs one of two jobs against a shared FirebaseMessaging instance, chosen by the mode passed at
 * construction. Mode 0 makes a guarded call that is checked again under the instance's monitor.
 * Every other mode initializes proxy notification setup. Then, on API level 29 and above, it sends
 * the current proxy retention flag to a service over IPC when the flag differs from the value
 * stored in preferences, and registers a success callback. Finally it makes a second conditional
 * call on the instance.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

public final class FcmTaskRunnable implements Runnable {
    public final int mode;
    public final FirebaseMessaging messaging;

    public FcmTaskRunnable(FirebaseMessaging firebaseMessaging, int mode) {
        this.mode = mode;
        this.messaging = firebaseMessaging;
    }

    private void refreshTokenIfNeeded() {
        FirebaseMessaging firebaseMessaging = this.messaging;
        // Both guards are checked without the lock. The flag is then read again inside the
        // synchronized block, so the call is skipped if another thread set it in between.
        if (!firebaseMessaging.e.l() || !firebaseMessaging.i(firebaseMessaging.d())) return;
        synchronized (firebaseMessaging) {
            if (!firebaseMessaging.i) {
                firebaseMessaging.h(0L);
            }
        }
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                this.refreshTokenIfNeeded();
                return;
            default: {
                FirebaseMessaging messaging = this.messaging;
                Context context = messaging.b;
                ProxyNotificationSetup.initialize(context);
                RpcHolder rpcHolder = messaging.c;
                // Read once so that the stored-preference comparison and the outgoing bundle use
                // the same value.
                boolean proxyRetention = messaging.g();
                if (Build.VERSION.SDK_INT >= 29) {
                    SharedPreferences preferences = ProxyPreferences.getPreferences(context);
                    // Only push the setting when it changed since the last time
                    if (!preferences.contains("proxy_retention")
                            || preferences.getBoolean("proxy_retention", false) != proxyRetention) {
                        MessageConstants rpc = (MessageConstants) rpcHolder.rpc;
                        Task task;
                        // Older service versions get a task that has already failed, so the
                        // success listener below never runs for them.
                        if (rpc.metadata.getVersionCode() >= 241100000) {
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("proxy_retention", proxyRetention);
                            IpcClient client = IpcClient.getInstance(rpc.context);
                            int requestId;
                            // Incrementing under the client's lock gives each concurrent request
                            // its own id.
                            synchronized (client) {
                                requestId = client.nextRequestId++;
                            }
                            task = client.send(new IpcRequest(requestId, 4, bundle, 0));
                        } else {
                            task = Tasks.forException(new IOException("SERVICE_NOT_AVAILABLE"));
                        }
                        task.addOnSuccessListener(new DirectExecutor(1), new SuccessCallback(context, proxyRetention, 2));
                    }
                }
                if (messaging.g()) {
                    messaging.e();
                }
                return;
            }
        }
    }
}
