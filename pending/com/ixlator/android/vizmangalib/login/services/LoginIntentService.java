/*
 * Runs a login request in the background when no user is stored yet, then reports the outcome to
 * the caller's Messenger from the intent extras. Credentials come from the "login" and "pass"
 * extras plus the device ANDROID_ID. A JSON reply whose "ok" is 1 becomes LoginData, which is
 * saved through the client. The reply message puts success in arg1 and an HTTP-style status in
 * arg2. loginClient and exceptionHandler must be set before any intent is handled.
 */
package com.ixlator.android.vizmangalib.login.services;

import android.content.Intent;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.HttpStatusException;
import unnamed.LoginApiClient;
import unnamed.BaseIntentService;
import unnamed.RequestParam;
import unnamed.ExceptionReporter;
import unnamed.LoginData;
import unnamed.JsonHelper;
import unnamed.LoginState;

/**
 * Login service which makes an asynchronous call to the server to get a user token or response code.
 */
public class LoginIntentService extends BaseIntentService {

  public static final String TAG = LoginIntentService.class.getName();

  public ExceptionReporter exceptionHandler;

  public LoginApiClient loginClient;

  public LoginIntentService() {
    super(TAG, 0);
  }

  @Override
  public final void onHandleIntent(Intent intent) {
    final int exceptionCode = 400;
    final int successCode = 200;
    // With a user already logged in, these defaults go out unchanged: arg1 1 and arg2 200.
    boolean ok = true;
    int code = successCode;

    boolean isLoggedIn = LoginState.getLoggedInUser(this) != null;
    // dont attempt login attempt because no need to when they're already logged in
    if (!isLoggedIn) {
      ok = false;
      String loginName = intent.getStringExtra("login");
      String pass = intent.getStringExtra("pass");
      String instance_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
      List<RequestParam> nvps = new ArrayList<>(2);
      nvps.add(new RequestParam("login", loginName));
      nvps.add(new RequestParam("pass", pass));
      nvps.add(new RequestParam("instance_id", instance_id));
      try {
        JSONObject result = this.loginClient.login(nvps);
        // A reply with "ok" other than 1 leaves ok false while code stays 200, so the caller gets
        // arg1 0 and arg2 200.
        if (result.getInt("ok") == 1) {
          LoginData loginData = new LoginData(
              JsonHelper.readString("user_id", result),
              JsonHelper.readString("login", result),
              JsonHelper.readString("trust_user_jwt", result),
              JsonHelper.readString("firebase_auth_jwt", result));
          this.loginClient.saveLoginData(loginData);
          ok = true;
        }
      } catch (HttpStatusException ex) {
        // The server's status is passed through, so a 401 reply reaches the caller as arg2 401.
        code = ex.statusCode;
        exceptionHandler.report(ex);
      } catch (Exception ex) {
        Log.e(TAG, "Problem loading login data...");
        // Any other failure, such as a missing JSON key, is reported as 400.
        code = exceptionCode;
        exceptionHandler.report(ex);
      }
    }

    // sending completion message
    Messenger messenger = (Messenger) intent.getExtras().get("CALLER");

    // Without a "CALLER" extra, the outcome is only logged.
    if (messenger == null) {
      Log.w(TAG, "Null caller");
      return;
    }
    try {
      Message msg = Message.obtain();
      msg.arg1 = ok ? 1 : 0;
      msg.arg2 = code;
      messenger.send(msg);
    } catch (RemoteException e1) {
      Log.w(getClass().getName(), "Exception sending message", e1);
    }
  }
}
