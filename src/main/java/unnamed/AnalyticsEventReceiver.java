package unnamed;

import android.os.Bundle;

/**
 * Receives analytics events as they are logged: the event's parameters and its name.
 */
public interface AnalyticsEventReceiver {
    /**
     * The parameters come first and the event name second.
     */
    void onAnalyticsEvent(Bundle bundle, String name);
}
