/*
 * Shows a feedback form with an email field, a message field and a submit button. onCreate fills a
 * FeedbackViews holder with the three widgets and sets the title. onResume then clears the message
 * and attaches a FeedbackSubmitListener built from this activity, so the holder must be filled
 * before the first resume.
 */
package com.ixlator.android.vizmangalib.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import com.google.android.material.button.MaterialButton;
import com.viz.wsj.android.R;

import unnamed.FeedbackSubmitListener;
import com.ixlator.android.vizmangalib.activities.VizBaseActivity;

public class FeedbackActivity extends VizBaseActivity {
    public static final int INITIAL_VALUE = 0;

    public ProgressDialog progressDialog;
    public FeedbackViews views;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback_view);

        this.views = new FeedbackViews();

        this.views.emailField = findViewById(R.id.feedback_email);
        this.views.messageField = findViewById(R.id.feedback_text);
        this.views.submitButton = findViewById(R.id.feedback_button);

        getSupportActionBar().setTitle(getString(R.string.feedback_activity_name));
    }

    @Override
    public void onResume() {
        super.onResume();

        // Only the message is cleared on each resume, while the email field keeps whatever was
        // typed.
        this.views.messageField.setText("");
        this.views.submitButton.setOnClickListener(new FeedbackSubmitListener(this, this));
    }

    public static class FeedbackViews {
        public EditText emailField;
        public EditText messageField;
        public MaterialButton submitButton;
    }
}
