package unnamed;

import android.util.Log;

import org.json.JSONObject;

/**
 * Marketing events: each is tied to the campaign and template of the message that brought the
 * user in (0 when none did).
 */
public final class EventTracker {
    private static volatile int campaignId;
    private static volatile int templateId;

    private EventTracker() {
    }

    /** The campaign and template ids of the last message the user opened. */
    public static kotlin.Pair<Integer, Integer> getTrackingIds() {
        return new kotlin.Pair<>(campaignId, templateId);
    }

    /**
     * Only writes the event to the log. The ids are passed in, not read from the fields.
     */
    public static void logEvent(String name, int campaign, int template, JSONObject params) {
        Log.i("EventTracker", name + " (campaign " + campaign + ", template " + template + "): " + params);
    }
}
