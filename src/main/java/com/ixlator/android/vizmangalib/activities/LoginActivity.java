/*
 * Lets the user sign in or out and waits for Firebase to confirm the change. refreshViews uses
 * AppConfig.getLoggedInUser to choose between a login form and a logged-in summary, and binds the
 * main button to a login or logout listener to match. While the screen is in front and a mode is
 * pending in state, the activity listens for FirebaseAuth changes. When a change matches that
 * mode, it dismisses any progress dialog, unregisters and finishes. Two dialogs share one layout
 * to collect an email for a password reset or for resending the confirmation.
 */
package com.ixlator.android.vizmangalib.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;
import com.viz.wsj.android.R;

import java.util.Objects;

import unnamed.LoginClickListener;
import unnamed.LogoutClickListener;
import unnamed.PasswordEditorActionListener;
import unnamed.RegisterClickListener;
import unnamed.ResendCancelListener;
import unnamed.ResendSubmitListener;
import unnamed.ResetPwdCancelListener;
import unnamed.ResetPwdSubmitListener;
import com.ixlator.android.vizmangalib.activities.VizBaseActivity;
import com.google.firebase.auth.FirebaseUser;

public class LoginActivity extends VizBaseActivity implements FirebaseAuth.AuthStateListener {
    public static final int INITIAL_VALUE = 0;
    public ProgressDialog progressDialog;
    public LoginViews views;
    /**
     * The logout branch of onAuthStateChanged needs this to be non-null, and logs its uid once
     * Firebase reports no current user.
     */
    public FirebaseUser user = null;
    /**
     * This is the operation onAuthStateChanged waits for. While it is null nothing is pending, and
     * onResume does not register the auth listener.
     */
    public LoginMode state = null;

    public final void refreshViews() {
        // The password is wiped on every refresh, so it never survives a resume or a switch
        // between the two layouts.
        views.passwordField.setText("");

        // A null result selects the login form. Any other value shows the logged-in summary and
        // turns the main button into a logout button.
        if (com.ixlator.android.vizmangalib.AppConfig.getLoggedInUser(this) == null) {
            views.extraWebView.setVisibility(View.GONE);
            views.otherContainer.setVisibility(View.VISIBLE);
            views.titleText.setText(R.string.login_label);
            views.loginButton.setText(R.string.login_btn_label);
            views.usernameField.setVisibility(View.VISIBLE);
            views.passwordField.setVisibility(View.VISIBLE);
            views.loginButton.setVisibility(View.VISIBLE);
            views.loginButton.setOnClickListener(new LoginClickListener(this));
            views.passwordField.setOnEditorActionListener(new PasswordEditorActionListener(this));
            views.registerButton.setOnClickListener(new RegisterClickListener(this));
        } else {
            views.extraWebView.setVisibility(View.GONE);
            // With no stored "login" preference this is an empty string, so the title shows the
            // logged-in text with a blank name.
            String loginName = com.ixlator.android.vizmangalib.AppConfig.getPreference(this, "login", "");
            views.otherContainer.setVisibility(View.GONE);
            views.titleText.setText(getString(R.string.logged_in, loginName));
            views.usernameField.setVisibility(View.GONE);
            views.passwordField.setVisibility(View.GONE);
            views.loginButton.setText(R.string.logout_btn_label);
            views.loginButton.setOnClickListener(new LogoutClickListener(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_view);

        getSupportActionBar().setTitle(getString(R.string.login_activity_name));

        this.views = new LoginViews();

        this.views.titleText = findViewById(R.id.login_label);
        this.views.extraWebView = findViewById(R.id.login_extra);
        this.views.usernameField = findViewById(R.id.login);
        this.views.passwordField = findViewById(R.id.password);
        this.views.loginButton = findViewById(R.id.login_button);
        this.views.otherContainer = findViewById(R.id.login_other_container);
        this.views.registerButton = findViewById(R.id.register_button);
        MaterialButton forgotPwdButton = findViewById(R.id.forgot_pwd_button);
        Objects.requireNonNull(this.views);
        MaterialButton resendButton = findViewById(R.id.resend_button);
        Objects.requireNonNull(this.views);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The listener is removed on every pause, so no auth callback reaches the screen while it
        // is not in front.
        FirebaseAuth.getInstance().removeAuthStateListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshViews();
        // A login or logout still pending needs the listener that onPause removed.
        if (state != null) {
            FirebaseAuth.getInstance().addAuthStateListener(this);
        }
    }

    /**
     * Shows a dialog asking for the e-mail to send a password reset to.
     *
     * @param view The clicked view.
     */
    public void showForgotPwdDialog(View view) {
        // The view is inflated with no parent because the AlertDialog hosts it. The resend dialog
        // uses the same layout with a different description.
        View submitLayoutView = LayoutInflater.from(this).inflate(R.layout.dialog_submit_email_view, null);
        TextView descText = submitLayoutView.findViewById(R.id.desc_text);
        descText.setText(R.string.reset_pwd_label);
        EditText emailField = submitLayoutView.findViewById(R.id.enter_email);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.reset_pwd);
        dialogBuilder.setView(submitLayoutView);
        // The positive listener gets the EditText inside this dialog, not a field of the activity.
        dialogBuilder.setPositiveButton(R.string.reset_pwd, new ResetPwdSubmitListener(this, emailField));
        dialogBuilder.setNegativeButton("Cancel", ResetPwdCancelListener.INSTANCE);

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    /**
     * Shows a dialog asking for the e-mail to resend the confirmation to.
     *
     * @param view The clicked view.
     */
    public void showResendDialog(View view) {
        View submitLayoutView = LayoutInflater.from(this).inflate(R.layout.dialog_submit_email_view, null);
        TextView descText = submitLayoutView.findViewById(R.id.desc_text);
        descText.setText(R.string.resend_label);
        EditText emailField = submitLayoutView.findViewById(R.id.enter_email);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setTitle(R.string.resend_title);
        dialogBuilder.setView(submitLayoutView);
        // The submit listener is bound to this dialog's own email field, and Cancel uses a shared
        // static listener instance.
        dialogBuilder.setPositiveButton(R.string.resend_btn_label, new ResendSubmitListener(this, emailField));
        dialogBuilder.setNegativeButton("Cancel", ResendCancelListener.INSTANCE);

        AlertDialog alert = dialogBuilder.create();
        alert.show();
    }

    @Override
    public void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
        // Login completes only for a real account. For example, state Login with an anonymous user
        // falls through to the last branch and keeps waiting.
        if (LoginMode.Login == state && firebaseUser != null && !firebaseUser.isAnonymous()) {
            Log.i("LoginActivity", "onAuthStateChanged: signed in: " + firebaseUser.getUid());

            if (progressDialog != null) progressDialog.dismiss();
            // Removing the listener before finish stops later auth events from running this
            // handler again.
            firebaseAuth.removeAuthStateListener(this);
            LoginActivity.this.finish();
        } else if (LoginMode.Logout == state && user != null && firebaseUser == null) {
            Log.i("LoginActivity", "onAuthStateChanged: signed out: " + user.getUid());

            if (progressDialog != null) progressDialog.dismiss();
            firebaseAuth.removeAuthStateListener(this);
            LoginActivity.this.finish();
        } else {
            new StringBuilder("Waiting for ").append(state);
        }
    }

    public enum LoginMode {
        Login, Logout
    }

    /**
     * This widget holder is filled once in onCreate and is read by refreshViews on every resume.
     */
    public static class LoginViews {
        public TextView titleText;
        public WebView extraWebView;
        public MaterialButton loginButton;
        public EditText usernameField;
        public EditText passwordField;
        public ConstraintLayout otherContainer;
        public MaterialButton registerButton;
    }
}
