/*
 * Inflates register_view and looks each named child view up once, handing them out as public final
 * fields so the register screen needs no lookups of its own. inflate builds the view tree detached
 * from any parent, then resolves every id through require in constructor-argument order. The first
 * id that is not found stops construction with a NullPointerException naming that resource, so a
 * binding either has every field set or does not exist.
 */
package com.viz.wsj.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.viz.wsj.android.R;

/**
 * Views of register_view: the form (email, password and its confirmation, birth date, terms and
 * the create-account button), the link back to log-in and the busy indicator.
 */
public final class RegisterViewBinding implements ViewBinding {
    /**
     * Top of the inflated tree; every other field was found under it, and getRoot returns it.
     */
    public final View root;
    public final LinearLayout formLayout;
    public final TextInputEditText emailInput;
    public final TextInputEditText passwordInput;
    public final TextInputEditText confirmPasswordInput;
    public final TextInputEditText dateInput;
    public final TextView termsDisplay;
    public final TextView tvLogIn;
    public final MaterialButton createAccountButton;
    /** The create-account button again, under the name the register listeners set it by. */
    public final MaterialButton submitButton;
    public final CircularProgressIndicator progressIndicator;

    private RegisterViewBinding(View root, LinearLayout formLayout, TextInputEditText emailInput, TextInputEditText passwordInput,
                                TextInputEditText confirmPasswordInput, TextInputEditText dateInput, TextView termsDisplay,
                                TextView tvLogIn, MaterialButton createAccountButton, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.formLayout = formLayout;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.dateInput = dateInput;
        this.termsDisplay = termsDisplay;
        this.tvLogIn = tvLogIn;
        this.createAccountButton = createAccountButton;
        // Both button fields point at one view, so a click listener or enabled state set through
        // either one applies to the same button.
        this.submitButton = createAccountButton;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * T is inferred from the constructor parameter each call fills, so a view of another class
     * under a known id fails with a ClassCastException in inflate, not here.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        // findChildViewById gives null when no view with the id exists under root.
        if (view == null) {
            // getResourceName turns the int id into its readable resource name, so the message
            // says which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    public static RegisterViewBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a free-standing tree that the caller
        // attaches itself.
        View root = inflater.inflate(R.layout.register_view, null, false);
        // Arguments are resolved left to right, so a layout missing several ids reports the first
        // of them in this list, for example form_layout before email_input.
        return new RegisterViewBinding(root,
                require(root, R.id.form_layout),
                require(root, R.id.email_input),
                require(root, R.id.password_input),
                require(root, R.id.confirm_password_input),
                require(root, R.id.date_input),
                require(root, R.id.terms_display),
                require(root, R.id.tv_log_in),
                require(root, R.id.create_account_button),
                require(root, R.id.progress_indicator));
    }
}
