/*
 * Checks a saved login against the server in the background and then refreshes or clears it. The
 * session field must be assigned before the task runs, and authValid carries the local login check
 * from doInBackground to onPostExecute on the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public final class AuthTestTask extends AsyncTask<Void, Void, Void> {
	public static final int DEFAULT_STATE = 0;
	public BaseAppActivity session;
	public boolean authValid;

	@Override
	public Void doInBackground(Void[] params) {
		BaseAppActivity baseApp = session;
		authValid = PrefsUtils.isLoggedIn(baseApp);
		// The request is sent only when the local check says logged in and a user token exists.
		if (authValid && PrefsUtils.getUserToken(baseApp) != null) {
			ArrayList<RequestParam> arrayList = PrefsUtils.buildParams(baseApp, true);
			arrayList.add(new RequestParam("get_jwt", "1"));
			JSONObject jSONObject = null;
			try {
				String endpoint = ApiConfig.baseUrl;
				jSONObject = ApiClient.request("POST", "https://api.reader.example/manga/test_auth", arrayList, PrefsUtils.getHeaders(baseApp));
				// ok equal to 1 saves the four returned strings as the new login; otherwise
				// login_required equal to 1 clears the stored login, and any other reply is only
				// logged.
				if (jSONObject.optInt("ok") == 1) {
					String userId = DialogHolder.optString("user_id", jSONObject);
					String login = DialogHolder.optString("login", jSONObject);
					String trustUserJwt = DialogHolder.optString("trust_user_jwt", jSONObject);
					String firebaseAuthJwt = DialogHolder.optString("firebase_auth_jwt", jSONObject);
					PrefsUtils.saveLogin(baseApp, new LoginAction(userId, login, trustUserJwt, firebaseAuthJwt), new DispatchHelper(22), null);
				} else if (1 == jSONObject.optInt("login_required")) {
					PrefsUtils.clearLogin(baseApp);
				} else {
					Log.w("z05", "Invalid response for test_auth");
				}
			} catch (Exception exception) {
				// Exceptions from the request or the JSON handling are logged and swallowed, so
				// onPostExecute still runs.
				Log.e("z05", "Problem handling test_auth data...");
				PluralFormatter.logError(exception);
			}
		}
		return (Void)null;
	}

	@Override
	public void onPostExecute(Void paramVoid) {
		BaseAppActivity baseApp = session;
		// authValid holds only the local check made before the request, so a login cleared in
		// doInBackground does not enter this branch.
		if (!authValid) {
			ProgressDialog progressDialog1 = DialogHolder.progressDialog;
			HelperStrategy.dismissProgressDialog(baseApp);
			int i = AppUtils.launchState;
			// launchState is set to 2 only if the dialog call returns true. While it stays 2,
			// this branch is skipped on later runs.
			if (0 == i) {
				ProgressDialog progressDialog2 = DialogHolder.progressDialog;
				if (HelperStrategy.showLoadingDialog(baseApp))
					AppUtils.launchState = 2;
			}
		} 
	}
}
