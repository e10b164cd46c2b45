/*
 * Receives the result of a Firebase Cloud Messaging token fetch. On success the token is passed to
 * Singular and Iterable's token refresh is triggered. On failure a warning with the exception is
 * logged under the activity's tag and nothing is sent.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.iterable.iterableapi.IterableFirebaseMessagingService;
import com.singular.sdk.Singular;
import com.ixlator.android.vizmangalib.activities.HomeActivity;

public final class FcmTokenListener implements ActivityListener, OnCompleteListener {
    public final HomeActivity activity;
    public FcmTokenListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        int initMarker = HomeActivity.initMarker;
        Checks.checkParameterNotNull(task, "task");
        if (!task.isSuccessful()) {
            String str = this.activity.getLogTag();
            Log.w(str, "Fetching FCM registration token failed", task.getException());
            return;
        }
        String str2 = (String) task.getResult();
        // handleTokenRefresh takes no token argument, so only Singular receives the value
        // directly.
        IterableFirebaseMessagingService.handleTokenRefresh();
        Singular.setFCMDeviceToken(str2);
    }
}
