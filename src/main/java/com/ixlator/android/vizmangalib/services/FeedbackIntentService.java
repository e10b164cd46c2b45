/*
 * Sends a feedback form to the server, built from the email, comments, device and version fields
 * in the intent's extras. It reports the outcome to the Messenger in the "CALLER" extra. arg1 is 1
 * only when the response field "sent" equals 1. arg2 holds 200, the ApiException's code, or 400
 * for any other failure. The API client and error reporter are injected once in onCreate from a
 * component built lazily, so they are in place before any intent is handled.
 */
package com.ixlator.android.vizmangalib.services;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.util.List;

import org.json.JSONObject;

import unnamed.ApiClient2;
import unnamed.ApiConfig;
import unnamed.ApiException;
import unnamed.BaseIntentService;
import unnamed.ComponentHolder;
import unnamed.PageLoader;
import unnamed.PrefsUtils;
import unnamed.NameValue;
import unnamed.RequestParams;
import unnamed.ServiceComponent;

import unnamed.ComponentManager;

public class FeedbackIntentService extends BaseIntentService implements ComponentHolder {
    public static final int JOB_ID = 0;
    /** Read by the feedback form's submit (ClickActionListener kind 3) with the class-initialisation marker. */
    public static int state;
    /**
     * volatile so that the unlocked null check in getComponent sees a fully built manager.
     */
    public volatile ComponentManager component;
    public ApiClient2 feedbackApi;
    public PageLoader errorHandler;
    public final Object componentLock = new Object();
    public boolean injected = false;

    @Override
    public final void onHandleIntent(Intent intent) {
        // Missing extras come back as null and are still added as parameters with null values.
        String email = intent.getStringExtra("email");
        String greeting = intent.getStringExtra("comments");
        String deviceName = intent.getStringExtra("device_name");
        String osVersion = intent.getStringExtra("os_version");
        String build = intent.getStringExtra("build");
        String appVersion = intent.getStringExtra("app_version");

        List<NameValue> params = PrefsUtils.buildParams(this, true);
        params.add(new NameValue("email", email));
        params.add(new NameValue("comments", greeting));
        params.add(new NameValue("device_name", deviceName));
        params.add(new NameValue("os_version", osVersion));
        params.add(new NameValue("build", build));
        params.add(new NameValue("app_version", appVersion));

        // Stays false on any failure, so a thrown request always reports arg1 as 0.
        boolean sent = false;
        int responseCode;
        try {
            RequestParams client = feedbackApi.client;
            String baseUrl = ApiConfig.baseUrl;
            JSONObject json = client.send("POST", "https://api.viz.com/manga/manga_feedback_send", params);
            // getInt throws if "sent" is missing, and the generic catch turns that into code 400.
            sent = (json.getInt("sent") == 1);
            responseCode = 200;
        } catch (ApiException ex) {
            errorHandler.reporter.report(ex);
            responseCode = ex.code;
        } catch (Exception e) {
            Log.e("com.ixlator.android.vizmangalib.services.FeedbackIntentService", "Problem submitting feedback...");
            errorHandler.reporter.report(e);
            responseCode = 400;
        }

        // The intent must carry extras here, because getExtras() is dereferenced directly. The
        // caller is optional, and without one the result is only logged.
        Bundle extras = intent.getExtras();
        Messenger callback = (Messenger) extras.get("CALLER");
        try {

            Message msg = Message.obtain();
            msg.arg1 = (sent ? 1 : 0);
            // Unlike DownloadIntentService, this message always carries both the success flag and
            // the code, with no text bundle.
            msg.arg2 = responseCode;

            if (callback != null) {
                callback.send(msg);
            } else {
                Log.w("com.ixlator.android.vizmangalib.services.FeedbackIntentService", "caller null.");
            }
        } catch (RemoteException e) {
            Log.w(getClass().getName(), "Exception sending message", e);
        }
    }

    @Override
    public final void onCreate() {
        // Injection runs only once per instance and completes before super.onCreate().
        if (!injected) {
            injected = true;
            ServiceComponent serviceComponent = (ServiceComponent) getComponent();
            feedbackApi = serviceComponent.apiClient2Provider.get();
            errorHandler = (PageLoader) serviceComponent.appComponent.pageLoaderProvider.get();
        }
        super.onCreate();
    }

    @Override
    public final Object getComponent() {
        if (component == null) {
            // The lock is taken only while the component is still null, so later calls return
            // without synchronizing.
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        // Returns the generated component, which onCreate casts to ServiceComponent to reach its
        // providers.
        return component.generatedComponent();
    }
}
