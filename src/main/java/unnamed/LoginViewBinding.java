/*
 * Holds login_view's five child views, found once by bind so callers reach them as fields; getRoot
 * gives back the view they were found in.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * Views of login_view: login name and password, the log-in button and the create-account and
 * forgot-password texts.
 */
public final class LoginViewBinding implements ViewBinding {
    public final View root;
    public final EditText loginInput;
    public final EditText passwordInput;
    public final Button loginButton;
    public final TextView createAccountText;
    public final TextView forgotPasswordText;

    private LoginViewBinding(View root, EditText loginInput, EditText passwordInput, Button loginButton, TextView createAccountText, TextView forgotPasswordText) {
        this.root = root;
        this.loginInput = loginInput;
        this.passwordInput = passwordInput;
        this.loginButton = loginButton;
        this.createAccountText = createAccountText;
        this.forgotPasswordText = forgotPasswordText;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Looks id up under root and fails with a NullPointerException naming the id's resource when
     * the layout lacks it, so a layout that is out of step fails at bind rather than on first use.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Looks the ids up in argument order, so the first missing one is the one reported; no binding
     * is made unless all five are found.
     */
    public static LoginViewBinding bind(View root) {
        return new LoginViewBinding(root,
                require(root, R.id.login_input),
                require(root, R.id.password_input),
                require(root, R.id.login_button),
                require(root, R.id.create_account_text),
                require(root, R.id.forgot_password_text));
    }
}
