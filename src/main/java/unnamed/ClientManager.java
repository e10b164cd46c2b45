package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Keeps a Google API client connected: reconnect() connects it again after it dropped.
 */
public final class ClientManager {
    public final GoogleApiClient client;

    public ClientManager(GoogleApiClient client) {
        this.client = client;
    }

    public final void reconnect() {
        // GoogleApiClient disconnects and connects again; the outcome arrives through the client's
        // connection callbacks.
        client.reconnect();
    }
}
