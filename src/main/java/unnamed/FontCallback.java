package unnamed;

import android.content.Context;

import com.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Pair;

/**
 * Counts of the reading-session analytics: the number of the current session and the first-quartile
 * reads in it. Session events carry both counts.
 */
public final class FontCallback {
    /**
     * Both counters are read and changed only under the class lock of the synchronized methods.
     */
    private static int sessionNumber;
    private static int sessionReads;

    private FontCallback() {
    }

    /**
     * Counts one more first-quartile read (starting a session with the first one) and answers the
     * session number and the reads of the session so far.
     */
    public static synchronized Pair<Integer, Integer> getSessionCounts() {
        // The first read after a start or user change opens a new session: e.g. session 2, read 1.
        if (!ReadSession.started) {
            ReadSession.started = true;
            // sessionNumber is never reset, so sessions keep counting across users.
            sessionNumber++;
            sessionReads = 0;
        }
        sessionReads++;
        return new Pair<Integer, Integer>(sessionNumber, sessionReads);
    }

    public static void logSessionEvent(String name, int session, int reads, JSONObject json) {
        try {
            json.put("sessionNumber", session);
            json.put("sessionReads", reads);
        } catch (JSONException e) {
            // With fixed non-null keys and int values, put cannot fail here.
            throw new IllegalStateException(e);
        }
        // The event carries every JSON entry as an attribute pair.
        java.util.ArrayList<Object> pairs = new java.util.ArrayList<Object>();
        java.util.Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            pairs.add(key);
            pairs.add(json.opt(key));
        }
        // Keys and values alternate: {"a": 1} becomes ["a", 1].
        Singular.event(name, pairs.toArray());
    }

    /**
     * Another user: the session ends and the series that already sent their events may send them
     * again.
     */
    public static synchronized void onUserChanged(Context context) {
        ReadSession.started = false;
        sessionReads = 0;
        ReadSession.chapterSeries.clear();
        ReadSession.vaultChapterSeries.clear();
        ReadSession.previewSeries.clear();
    }
}
