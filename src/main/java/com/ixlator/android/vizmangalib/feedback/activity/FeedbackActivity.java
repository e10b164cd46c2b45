/*
 * Hosts the feedback screen. It sets the status-bar icon style from the dark-mode preference,
 * inflates the form, and gathers the email field, message field and submit button into a
 * ClientHandle. It then installs the toolbar as the action bar with an up button. The submit click
 * listener is attached in onResume, so it is set again on each resume and receives this activity
 * twice. Up navigation goes through the back-press dispatcher.
 */
package com.ixlator.android.vizmangalib.feedback.activity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import unnamed.ViewUtils;
import unnamed.WindowInsetsApi26;
import unnamed.WindowInsetsApi30;
import unnamed.WindowInsetsApi35;
import unnamed.WindowInsetsBase;
import unnamed.WindowInsetsHelper;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;

import unnamed.ClickActionListener;
import unnamed.ClientHandle;
import unnamed.InsetsListener;
import unnamed.PrefsUtils;

public class FeedbackActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public Toolbar toolbar;
    public ClientHandle feedbackForm;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        View decorView = window.getDecorView();
        WindowInsetsHelper insetsHelper = new WindowInsetsHelper(decorView);
        // Versions are checked from highest down, so the first match wins: API 33 gets
        // WindowInsetsApi30, and API 25 falls through to WindowInsetsBase. Light status bars are
        // requested only when dark mode is off.
        int sdkInt = Build.VERSION.SDK_INT;
        // pick the window controller matching the platform version and set the status bar appearance
        (sdkInt >= 35 ? new WindowInsetsApi35(window, insetsHelper)
                : sdkInt >= 30 ? new WindowInsetsApi30(window, insetsHelper)
                : sdkInt >= 26 ? new WindowInsetsApi26(window, insetsHelper)
                : new WindowInsetsBase(window, insetsHelper))
                .setLightStatusBars(!PrefsUtils.isDarkMode(this));
        setContentView(R.layout.feedback_view);

        // The form fields are looked up after setContentView because findViewById returns null
        // until the layout is inflated.
        feedbackForm = new ClientHandle(11);
        feedbackForm.emailField = (EditText) findViewById(R.id.feedback_email);
        feedbackForm.messageField = (EditText) findViewById(R.id.feedback_text);
        feedbackForm.submitButton = (MaterialButton) findViewById(R.id.feedback_button);

        //setup toolbar
        toolbar = findViewById(R.id.tb_feedback);

        setSupportActionBar(toolbar);

        // These calls depend on setSupportActionBar having just installed the toolbar as the
        // action bar.
        getSupportActionBar().setTitle(getString(R.string.feedback_activity_name));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        //fit the layout on the status bar
        InsetsListener insetsListener = new InsetsListener(15);
        ViewUtils.setOnApplyWindowInsetsListener(toolbar, insetsListener);
    }

    @Override
    public final void onResume() {
        super.onResume();

        ((MaterialButton) feedbackForm.submitButton).setOnClickListener(new ClickActionListener(3, this, this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Sending up through the back dispatcher makes the toolbar arrow act like system back,
        // including any registered callbacks; returning true marks the navigation as handled.
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
