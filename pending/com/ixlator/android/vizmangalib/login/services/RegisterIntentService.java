/*
 * Registers a new user in the background: it reads the signup fields from the incoming intent,
 * adds the device's Android ID, and posts them through apiClient.register. A response with created
 * equal to 1 yields saved credentials and a signup analytics event; otherwise any errors text is
 * kept. Failures are passed to errorReporter and turned into a status code. The outcome is then
 * sent back through the Messenger found under the "CALLER" extra, if one was given.
 */
package com.ixlator.android.vizmangalib.login.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.Analytics;
import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.BaseIntentService;
import unnamed.ErrorReporter;
import unnamed.JsonUtils;
import unnamed.PostParam;
import unnamed.UserCredentials;

public class RegisterIntentService extends BaseIntentService {
    public static final String TAG = RegisterIntentService.class.getName();
    public ApiClient apiClient;
    public ErrorReporter errorReporter;

    public RegisterIntentService() {
        super(TAG, 0);
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        boolean isRegistered = false;
        int statusCode;
        // The device's Android ID is sent as instance_id so the server can tell which install
        // registered.
        String instance_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        String errMsg = null;
        List<PostParam> nvps = new ArrayList<PostParam>(2);
        nvps.add(new PostParam("login", intent.getStringExtra("login")));
        nvps.add(new PostParam("pass",  intent.getStringExtra("pass")));
        nvps.add(new PostParam("pass2", intent.getStringExtra("pass2")));
        nvps.add(new PostParam("email", intent.getStringExtra("email")));
        nvps.add(new PostParam("created_date", intent.getStringExtra("created_date")));
        nvps.add(new PostParam("terms", "yes"));
        nvps.add(new PostParam("start_session", "y"));
        nvps.add(new PostParam("instance_id", instance_id));

        try {
            // Status defaults to success, and only the catch blocks replace it, so a response with
            // neither created nor errors still reports 200 with arg1 0.
            statusCode = 200;
            JSONObject response = null;
            response = apiClient.register(nvps);

            // For example, {"created":1,...} registers, while {"created":0,"errors":"taken"} falls
            // through to the errors branch and sets errMsg to "taken".
            if (!response.isNull("created") && response.getInt("created") == 1) {
                UserCredentials creds = new UserCredentials(
                        JsonUtils.getString("user_id", response),
                        JsonUtils.getString("login", response),
                        JsonUtils.getString("trust_user_jwt", response),
                        JsonUtils.getString("firebase_auth_jwt", response)
                );
                // Credentials are saved before isRegistered is set, so if saving throws, the
                // caller receives arg1 0.
                apiClient.saveCredentials(creds);
                isRegistered = true;

                Analytics.logEvent(this, Analytics.Event.SIGNUP_FINISH, new Bundle());
            } else if (!response.isNull("errors")) {
                errMsg = JsonUtils.getString("errors", response);
            }
        } catch (ApiException exception) {
            // Set the status code (kept in the Exception) so it can be returned to the calling thread
            statusCode = exception.statusCode;
            errorReporter.report(exception);
        } catch (Exception exception) {
            Log.e(TAG, "Problem loading registration data...");
            // Any other failure, such as a missing JSON key, reaches the caller as status 400.
            statusCode = 400;
            errorReporter.report(exception);
        }

        // The caller must pass its Messenger under "CALLER"; without it the result is only logged
        // and then dropped.
        Messenger callback = (Messenger) intent.getExtras().get("CALLER");
        if (callback == null) {
            Log.w(TAG, "Null caller.");
            return;
        }

        try {
            Message msg = Message.obtain();
            // 1 if the registration succeeded, otherwise 0
            msg.arg1 = isRegistered ? 1 : 0;
            // Status code for the caller
            msg.arg2 = statusCode;
            // Empty data (null) if no errMsg exists
            if (errMsg != null && errMsg.length() > 0) {
                // errMsg travels in the bundle only when it is non-empty, so callers must read
                // missing data as no message.
                Bundle bundle = new Bundle(1);
                bundle.putString("errMsg", errMsg);
                msg.setData(bundle);
            }
            callback.send(msg);
        } catch (RemoteException e) {
            Log.w(this.getClass().getName(), "Exception sending message", e);
        }
    }
}
