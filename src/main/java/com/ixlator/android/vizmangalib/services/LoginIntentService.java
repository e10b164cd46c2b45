/*
 * Logs a user in by posting the login, password and device ID and replies to the caller through a
 * Messenger taken from the intent. Any session key AppConfig already holds skips the request and
 * counts as success. The reply's arg1 is 1 or 0 for success and arg2 is an HTTP status code, which
 * stays at 200 unless the API call raises an ApiException.
 */
package com.ixlator.android.vizmangalib.services;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.ixlator.android.vizmangalib.AppConfig;

import unnamed.ApiClient;
import unnamed.ApiException;
import unnamed.NameValuePair;
import unnamed.BaseIntentService;

/**
 * IntentService that logs-in a user with the given credentials.
 */
public class LoginIntentService extends BaseIntentService {
    public static final String TAG = LoginIntentService.class.getName();

    public LoginIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = this;
        // Starts pessimistic: only an "ok" of 1 or an existing session key sets this to true.
        boolean success = false;
        int statusCode = HttpURLConnection.HTTP_OK;

        String sessionKey = AppConfig.getSessionKey(context);
        // The server is contacted only when no session key is stored, so a second login attempt on
        // a logged-in device sends nothing.
        if (sessionKey == null) {
            String login = intent.getStringExtra("login");
            String pass = intent.getStringExtra("pass");

            // The platform's ANDROID_ID is sent as "instance_id" so the server can tie the login
            // to this device.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            List<NameValuePair> list = new ArrayList<NameValuePair>(2);
            list.add(new NameValuePair("login", login));
            list.add(new NameValuePair("pass", pass));
            list.add(new NameValuePair("instance_id", deviceId));

            try {
                JSONObject loginObj = ApiClient.request(
                        "POST",
                        ApiClient.LOGIN_URL,
                        list,
                        AppConfig.getCredentials(context));
                // getInt throws if "ok" is missing, and that lands in the generic catch below, so
                // the caller sees arg1 0 with status 200.
                int i = loginObj.getInt("ok");
                if (i == 1) {
                    // The user data is saved before success is set, so a throwing save leaves
                    // success false.
                    AppConfig.saveUserData(context, loginObj);
                    success = true;
                }
            } catch (ApiException apiErr) {
                // Only this path changes the status, for example a 401 reply ends up as arg2 401
                // with arg1 0.
                statusCode = apiErr.statusCode;
            } catch (Exception e) {
                Log.e(TAG, "Problem loading login data...");
            }
        } else {
            success = true;
        }

        // The reply is built whether or not the login worked, and "CALLER" is the key under which
        // the requester put its Messenger.
        Messenger caller = (Messenger) intent.getExtras().get("CALLER");
        if (caller == null) {
            Log.w(TAG, "Null caller");
            return;
        }
        try {
            Message msg = Message.obtain();
            msg.arg1 = success ? 1 : 0;
            msg.arg2 = statusCode;
            caller.send(msg);
        } catch (RemoteException e1) {
            Log.w(getClass().getName(), "Exception sending message", e1);
        }
    }
}
