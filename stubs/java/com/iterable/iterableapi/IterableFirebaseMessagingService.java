// Stand-in for Iterable's SDK push handling, com.iterable.iterableapi.IterableFirebaseMessagingService
// (the SDK is not available and its marketing service is not rebuilt). It claims the push
// messages that carry Iterable's payload ("itbl" in the data), so the app does not show them as
// its own, and shows nothing itself; a new push token is only logged.
package com.iterable.iterableapi;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class IterableFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "IterableFCM";

    /** True when the message is one of Iterable's, which the app leaves to Iterable. */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        boolean iterable = remoteMessage.getData().containsKey("itbl");
        if (iterable) {
            Log.d(TAG, "Iterable message received; not shown by this stand-in");
        }
        return iterable;
    }

    public static void handleTokenRefresh() {
        Log.d(TAG, "Push token refreshed");
    }
}
