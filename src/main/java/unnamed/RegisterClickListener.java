/*
 * Handles clicks for registration buttons, choosing the action by kind. Kind 0 reads the email,
 * password, confirmation and selected date from the fragment's binding. It formats the date as
 * yyyy-MM-dd in the fragment's time zone, makes the submit button unclickable and sends a
 * SubmitEvent to the view model. Kind 2, set only by the LoginActivity constructor, starts
 * BaseAccountActivity with isSubscription set to true. Any other kind shows the fragment's date
 * picker if one exists.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputEditText;
import com.ixlator.android.vizmangalib.account.register.view.fragment.RegisterFragment;
import com.ixlator.android.vizmangalib.account.view.activity.BaseAccountActivity;
import com.ixlator.android.vizmangalib.activities.LoginActivity;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Click handler for the register screen: kind 0 submits the form, any other kind opens the date
 * picker.
 * Kind 2 is LoginActivity's register button instead: it opens the account screen's register form.
 */
public final class RegisterClickListener implements View.OnClickListener {
  // Selects which button this listener handles.
  public final int kind;
  /**
   * Null for listeners built with the LoginActivity constructor, so those can only take the kind 2
   * branch.
   */
  public final RegisterFragment fragment;
  /**
   * Null unless kind is 2.
   */
  public final LoginActivity loginActivity;

  /**
   * Kind 2 must not be passed here, because that branch needs loginActivity and this constructor
   * leaves it null.
   */
  public RegisterClickListener(RegisterFragment registerFragment, int i) {
      this.kind = i;
      this.fragment = registerFragment;
      this.loginActivity = null;
  }

  public RegisterClickListener(LoginActivity loginActivity) {
      this.kind = 2;
      this.fragment = null;
      this.loginActivity = loginActivity;
  }

  @Override // android.view.View.OnClickListener
  public final void onClick(View view) {
      switch (this.kind) {
          case 0: {
              RegisterFragment registerFragment = this.fragment;
              String email = String.valueOf(((TextInputEditText) registerFragment.getBinding().emailInput).getText());
              String password = String.valueOf(((TextInputEditText) registerFragment.getBinding().passwordInput).getText());
              String confirmPassword = String.valueOf(((TextInputEditText) registerFragment.getBinding().confirmPasswordInput).getText());
              Locale locale = registerFragment.getUserLocale();
              DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", locale);
              // The time zone is set before formatting, so the day written does not depend on the
              // device's own zone.
              dateFormat.setTimeZone(registerFragment.getUtcTimeZone());
              String selectedDateTime = dateFormat.format(registerFragment.getSelectedDate());
              Checks.checkNotNull(selectedDateTime);
              Date selectedDate = registerFragment.getSelectedDate();
              // The request carries the selected date twice: once as formatted text and once as
              // the Date itself.
              RegisterRequest registerRequest = new RegisterRequest(email, password, confirmPassword, selectedDateTime, selectedDate);
              ((MaterialButton) registerFragment.getBinding().submitButton).setClickable(false);
              registerFragment.getViewModel().onEvent(new SubmitEvent(registerRequest));
              return;
          }
          case 2: {
              // Opened as from the membership screen, the account screen starts at the register
              // form and closes once the new account is logged in.
              Intent intent = new Intent(this.loginActivity, BaseAccountActivity.class);
              intent.putExtra("isSubscription", true);
              this.loginActivity.startActivity(intent);
              return;
          }
          default:
              RegisterFragment registerFragment2 = this.fragment;
              MaterialDatePicker datePickerFragment = registerFragment2.getDatePicker();
              // If the fragment has no date picker yet, the click does nothing.
              if (datePickerFragment != null) {
                  // The picker is shown through the child fragment manager under the tag "Date
                  // Picker".
                  datePickerFragment.show(registerFragment2.getChildFragmentManager(), "Date Picker");
                  return;
              }
              return;
      }
  }
}
