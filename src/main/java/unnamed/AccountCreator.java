/*
 * Validates a registration request and, if it passes, sends the account fields as a form inside a
 * coroutine scope. createAccount checks every rule before it fails, so a single
 * AccountValidationException carries all the messages together. Only after validation does it read
 * the device android_id and the consent state. It then passes the form fields and the client to
 * CoroutineTask4 through coroutineScope, suspending on the given continuation.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;
import android.util.Patterns;

import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class AccountCreator {
    public final RequestParams client;
    public final Context context;
    public final ConsentManagementUseCase settings;

    public AccountCreator(RequestParams client, Context context, ConsentManagementUseCase appSettings) {
        this.client = client;
        this.context = context;
        this.settings = appSettings;
        new Date();
    }

    public final Object createAccount(RegisterRequest accountRequest, Continuation continuation) {
        boolean valid;
        ArrayList errors = new ArrayList();
        // The username is read from the email field, so the empty check below tests the same
        // string as the email check.
        String username = accountRequest.email;
        String email = accountRequest.email;
        String password = accountRequest.password;
        if (StringUtils.isNullOrEmpty(username)) {
            errors.add("Please enter a username");
            valid = false;
        } else {
            valid = true;
        }
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        Checks.checkNotNullExpressionValue(emailPattern, "compile(...)");
        if (!emailPattern.matcher(email).matches()) {
            errors.add("Please enter a valid email address.");
            valid = false;
        }
        if (StringUtils.isNullOrEmpty(password)) {
            errors.add("Please enter a password.");
            valid = false;
        } else if (password.length() < 6) {
            errors.add("Your password must be at least 6 characters long.");
            valid = false;
        }
        // The birth date must lie at least 410240038000 ms, about 4748 days, before now. A later
        // birth date adds the age message.
        if (System.currentTimeMillis() - accountRequest.birthDate.getTime() < 410240038000L) {
            errors.add("You must be at least 13 years old to create an account.");
            valid = false;
        }
        // Throwing here stops invalid input before the device read and the request below.
        if (!valid) {
            throw new AccountValidationException(errors);
        }
        String androidId = Settings.Secure.getString(this.context.getContentResolver(), "android_id");
        // The list starts with capacity 2 and grows as the nine fields are added.
        ArrayList formFields = new ArrayList(2);
        formFields.add(new FormField("login", username));
        formFields.add(new FormField("pass", password));
        formFields.add(new FormField("pass2", password));
        formFields.add(new FormField("email", email));
        formFields.add(new FormField("created_date", accountRequest.createdDate));
        formFields.add(new FormField("terms", "yes"));
        // The cast needs settings to be a ConsentManagementUseCaseImpl; any other implementation
        // fails with ClassCastException.
        formFields.add(new FormField("consents", ((ConsentManagementUseCaseImpl) this.settings).consentState.toFormValue()));
        formFields.add(new FormField("start_session", ""));
        formFields.add(new FormField("instance_id", androidId));
        String version = PrefsUtils.readAppVersion(this.context);
        return CoroutineScopeKt.coroutineScope(new CoroutineTask4("https://api.publisher.example/manga/try_create_account", formFields, this.client, null, 0), continuation);
    }
}
