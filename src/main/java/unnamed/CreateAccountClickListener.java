/*
 * On click, reads the email and both password fields from the register activity's binding and
 * formats the activity's current date. It then posts a SubmitEvent carrying a RegisterRequest to
 * the RegisterViewModel. The view model comes from a ViewModelProvider scoped to the activity, so
 * the event reaches the same instance the activity holds.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.ixlator.android.vizmangalib.account.register.view.activity.RegisterActivity;
import com.ixlator.android.vizmangalib.account.register.viewmodel.RegisterViewModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The register activity's create-account button: it sends the form, with the picked birth date
 * (yyyy-MM-dd in UTC, the day the picker gave), to the activity's view model and holds the button
 * until an answer comes.
 */
public final class CreateAccountClickListener implements View.OnClickListener {
    public final int kind;
    public final RegisterActivity activity;

    public CreateAccountClickListener(int kind, RegisterActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RegisterActivity activity = this.activity;
        String email = String.valueOf(activity.getBinding().emailInput.getText());
        String password = String.valueOf(activity.getBinding().passwordInput.getText());
        String confirmPassword = String.valueOf(activity.getBinding().confirmPasswordInput.getText());
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Formatting in UTC means a Date at UTC midnight prints that day, rather than the day
        // before as it would in a zone behind UTC.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date birthDate = activity.getCurrentDate();
        // The request carries both the formatted string and the Date itself.
        RegisterRequest request = new RegisterRequest(email, password, confirmPassword, dateFormat.format(birthDate), birthDate);
        // Made unclickable before the event is sent, so a second tap during submission sends
        // nothing.
        activity.getBinding().createAccountButton.setClickable(false);
        new ViewModelProvider(activity).get(RegisterViewModel.class).onEvent(new SubmitEvent(request));
    }
}
