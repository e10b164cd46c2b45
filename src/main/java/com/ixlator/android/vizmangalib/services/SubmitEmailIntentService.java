/*
 * Posts a single e-mail address to one of two endpoints and reports the outcome to a Messenger
 * passed in the intent. The "type" extra picks the endpoint: 1 selects the verify URL and any
 * other value, including a missing extra, the plain submit URL. A server "ok" of 1 means success,
 * and otherwise a "msg" value is returned as error text. The reply carries success in arg1, an
 * HTTP status in arg2 (200 unless an ApiException sets it) and any text under "errMsg".
 */
package com.ixlator.android.vizmangalib.services;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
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
import unnamed.JsonHelper;

/**
 * IntentService that submits an e-mail address; type 1 uses the verify endpoint.
 */
public class SubmitEmailIntentService extends BaseIntentService {
    public static final String TAG = SubmitEmailIntentService.class.getName();

    public SubmitEmailIntentService() {
        super(TAG);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        Context context = this;
        boolean success = false;
        int statusCode = HttpURLConnection.HTTP_OK;
        String url;
        String errorMessage = null;

        // A missing "type" extra reads as 0, which selects the plain submit endpoint.
        int action = intent.getIntExtra("type", 0);
        List<NameValuePair> list = new ArrayList<NameValuePair>(1);
        list.add(new NameValuePair("email", intent.getStringExtra("email")));

        if (action == 1) {
            url = ApiClient.SUBMIT_EMAIL_VERIFY_URL;
        } else {
            url = ApiClient.SUBMIT_EMAIL_URL;
        }

        try {
            JSONObject emailObj = ApiClient.request(
                    "POST",
                    url,
                    list,
                    AppConfig.getCredentials(context));

            // The isNull guard makes a missing "ok" a plain failure rather than a thrown
            // JSONException.
            if (!emailObj.isNull("ok") && emailObj.getInt("ok") == 1) {
                success = true;
            } else if (!emailObj.isNull("msg")) {
                errorMessage = JsonHelper.getString(emailObj, "msg");
            }
        } catch (ApiException apiErr) {
            // A failing HTTP status, for example 500, is copied to arg2 while arg1 stays 0.
            statusCode = apiErr.statusCode;
        } catch (Exception e) {
            // The url is already assigned before the try, so the log message can always name the
            // endpoint that failed.
            Log.e(TAG, "Problem calling " + url);
        }

        Messenger caller = (Messenger) intent.getExtras().get("CALLER");
        if (caller == null) {
            Log.w(TAG, "caller null.");
            return;
        }
        try {
            Message msg = Message.obtain();
            msg.arg1 = success ? 1 : 0;
            msg.arg2 = statusCode;
            // Empty or absent text adds no data bundle, so callers should only read "errMsg" when
            // it is present.
            if (errorMessage != null && !errorMessage.isEmpty()) {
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
