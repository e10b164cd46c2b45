package unnamed;

import android.content.SharedPreferences;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

/**
 * Receives the install referrer once it is known and stores it in the app-events preferences, so
 * later reads need no new connection.
 */
public final class ReferrerCallback {
    public final int kind;

    public ReferrerCallback(int kind) {
        this.kind = kind;
    }

    public void onReceiveReferrerUrl(String referrer) {
        // Mode 0 is MODE_PRIVATE: only this app reads the file.
        SharedPreferences prefs = SdkCore.getContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
        // Both values go in one edit, so a set flag always comes with its referrer.
        prefs.edit().putString("install_referrer", referrer).putBoolean("is_referrer_updated", true).apply();
    }

    /**
     * A listener for the client's connection: once connected it reads the referrer, hands it here
     * and closes the connection. A failed or unsupported connection stores nothing.
     */
    public InstallReferrerStateListener listenerFor(final InstallReferrerClient client) {
        return new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        onReceiveReferrerUrl(client.getInstallReferrer().getInstallReferrer());
                    } catch (RemoteException e) {
                        // The store service went away; the next refresh tries again.
                    }
                }
                // Closed on every response code, success or not, so no connection is left open.
                client.endConnection();
            }

            // A lost connection is left alone; nothing is retried here.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        };
    }
}
