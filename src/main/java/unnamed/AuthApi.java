/*
 * Performs account operations for the app. signIn records the user in the session store and
 * persists the login through PrefsUtils. login and forgotPassword build form parameters and run a
 * CoroutineTask4 request on the IO dispatcher, suspending the caller's continuation until it
 * completes. The HTTP client, context, session store and consent use case are all supplied at
 * construction.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class AuthApi {
    public final Context context;
    public final RequestParams httpClient;
    public final ConsentManagementUseCase consent;
    public final AuthManager sessionStore;

    public AuthApi(RequestParams requestParams, Context context, AuthManager authManager, ConsentManagementUseCase consentManagementUseCase) {
        this.httpClient = requestParams;
        this.context = context;
        this.sessionStore = authManager;
        this.consent = consentManagementUseCase;
    }

    public final void signIn(LoginAction action, DatabaseTask databaseTask) {
        // databaseTask is not called directly here; it is wrapped with kind 1 and handed to
        // persistLogin as its callback.
        CallbackWrapper callbackWrapper = new CallbackWrapper(databaseTask, 1);
        // The session store's user is replaced before persistLogin runs.
        this.sessionStore.user = new User(action.userId, action.login);
        PrefsUtils.persistLogin(this.context, action, callbackWrapper);
    }

    public final Object login(String login, String password, Continuation continuation) {
        // The device's Settings.Secure android_id is sent as instance_id together with the
        // credentials.
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new FormParam("login", login));
        arrayList.add(new FormParam("pass", password));
        arrayList.add(new FormParam("instance_id", androidId));
        // The request goes to ApiConfig.baseUrl; the host written here is replaced.
        String baseUrl = ApiConfig.baseUrl;
        // withContext runs the request on the IO dispatcher. It returns either the request's
        // result or a suspension marker for the coroutine machinery, which is why the return type
        // is Object.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new CoroutineTask4("https://api.reader.example/manga/try_manga_login", arrayList, this.httpClient, null, 0), continuation);
    }

    public final Object forgotPassword(String email, Continuation continuation) {
        ArrayList arrayList = new ArrayList(1);
        // Only the email is sent; unlike login, no device id is added.
        arrayList.add(new FormParam("email", email));
        String baseUrl = ApiConfig.baseUrl;
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new CoroutineTask4("https://api.reader.example/manga/forgot_password", arrayList, this.httpClient, null, 0), continuation);
    }
}
