package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Analytics under the name the register activity gives it: each event goes to Analytics. */
public final class AnalyticsHelper {
    private AnalyticsHelper() {
    }

    /** The events the register activity logs. */
    public static final class Event {
        /**
         * These are the AnalyticsEvent constants themselves, so both names refer to the same
         * objects.
         */
        public static final AnalyticsEvent SIGNUP_START = AnalyticsEvent.SIGNUP_START;
        public static final AnalyticsEvent SIGNUP_FINISH = AnalyticsEvent.SIGNUP_FINISH;

        private Event() {
        }
    }

    public static void logEvent(Context context, AnalyticsEvent event, Bundle bundle) {
        // A plain pass-through: context, event and bundle go on unchanged.
        Analytics.logEvent(context, event, bundle);
    }
}
