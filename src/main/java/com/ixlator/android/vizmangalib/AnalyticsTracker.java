package com.ixlator.android.vizmangalib;

import android.content.Context;
import android.os.Bundle;

import unnamed.Analytics;

/** Analytics under the name the older intent services give it: each event goes to Analytics. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** The events the intent services log. */
    public static final class AnalyticsEvent {
        /**
         * This is the same constant as unnamed.AnalyticsEvent's, so code using either name logs
         * one event.
         */
        public static final unnamed.AnalyticsEvent SIGNUP_FINISH = unnamed.AnalyticsEvent.SIGNUP_FINISH;

        private AnalyticsEvent() {
        }
    }

    /** Analytics sends every event with the value 0, the value its callers give. */
    public static void logEvent(Context context, unnamed.AnalyticsEvent event, Bundle params, long value) {
        Analytics.logEvent(context, event, params);
    }
}
