package unnamed;

import android.util.Log;

import java.util.HashSet;

/** Clicks on buttons matched to suggested events; registered holds the event names that are on. */
public final class SuggestedEvents {
    public static final HashSet registered = new HashSet();

    private SuggestedEvents() {
    }

    /** Logs the click as the predicted event when that event is registered; dense holds extra feature values. */
    public static void logClick(String predictedEvent, String buttonText, float[] dense) {
        // Unregistered events are ignored; while the event is registered, dense must not be null,
        // as its length is logged.
        if (registered.contains(predictedEvent)) {
            Log.d("SuggestedEvents", predictedEvent + " from button \"" + buttonText + "\" (" + dense.length + " values)");
        }
    }
}
