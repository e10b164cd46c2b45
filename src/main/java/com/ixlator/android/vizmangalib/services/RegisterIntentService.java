/*
 * Registers a new account by posting the form fields from the intent plus fixed terms and session
 * flags, then replies to a Messenger from the intent. On a "created" value of 1 it saves the
 * returned user data and logs a signup-finished analytics event. Otherwise a server "errors" value
 * becomes the reply's text. The reply carries success in arg1, an HTTP status code in arg2 (200
 * unless an ApiException gives another), and any error text under "errMsg".
 */
package com.ixlator.android.vizmangalib.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.ixlator.android.vizmangalib.AnalyticsTracker;
import com.ixlator.android.vizmangalib.AppConfig;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.NameValuePair;
import unnamed.BaseIntentService;
import unnamed.JsonHelper;

public class RegisterIntentService extends BaseIntentService {
    public static final String TAG = RegisterIntentService.class.getName();

    public RegisterIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = this;
        boolean success = false;
        int statusCode = HttpURLConnection.HTTP_OK;
        String errorMessage = null;

        // The platform's ANDROID_ID goes to the server as "instance_id" to identify this device.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        List<NameValuePair> list = new ArrayList<NameValuePair>(2);
        list.add(new NameValuePair("login", intent.getStringExtra("login")));
        list.add(new NameValuePair("pass", intent.getStringExtra("pass")));
        list.add(new NameValuePair("pass2", intent.getStringExtra("pass2")));
        list.add(new NameValuePair("email", intent.getStringExtra("email")));
        list.add(new NameValuePair("created_date", intent.getStringExtra("created_date")));
        // These two values are constants rather than intent extras, so every request accepts the
        // terms and asks for a session to be started.
        list.add(new NameValuePair("terms", "yes"));
        list.add(new NameValuePair("start_session", "y"));
        list.add(new NameValuePair("instance_id", deviceId));

        try {
            JSONObject loginObj = ApiClient.request(
                    "POST",
                    ApiClient.REGISTER_URL,
                    list,
                    AppConfig.getCredentials(context));
            // The isNull check keeps a missing or JSON-null "created" from throwing into the
            // generic catch, so such replies fall through to the "errors" branch instead.
            if (!loginObj.isNull("created") && loginObj.getInt("created") == 1) {
                AppConfig.saveUserData(context, loginObj);
                success = true;

                // The event is logged with an empty parameter bundle and a value of 0.
                Bundle params = new Bundle();
                AnalyticsTracker.logEvent(
                        this,
                        AnalyticsTracker.AnalyticsEvent.SIGNUP_FINISH,
                        params,
                        0L);
            } else if (!loginObj.isNull("errors")) {
                // Server-side validation errors are read as a string here and sent back to the
                // caller instead of a bare failure.
                errorMessage = JsonHelper.getString(loginObj, "errors");
            }
        } catch (ApiException apiErr) {
            // Only an ApiException changes the status. Other failures, including JSON parsing
            // errors, leave 200 with arg1 0 and no message.
            statusCode = apiErr.statusCode;
        } catch (Exception e) {
            Log.e(TAG, "Problem loading registration data...");
        }

        Messenger caller = (Messenger) intent.getExtras().get("CALLER");
        if (caller == null) {
            Log.w(TAG, "Null caller.");
            return;
        }
        try {
            Message msg = Message.obtain();
            msg.arg1 = success ? 1 : 0;
            msg.arg2 = statusCode;
            // The data bundle is attached only for non-empty text, so the caller must handle a
            // message whose data has no "errMsg".
            if (errorMessage != null && errorMessage.length() > 0) {
                Bundle data = new Bundle(1);
                data.putString("errMsg", errorMessage);
                msg.setData(data);
            }
            caller.send(msg);
        } catch (RemoteException e1) {
            Log.w(getClass().getName(), "Exception sending message", e1);
        }
    }
}
