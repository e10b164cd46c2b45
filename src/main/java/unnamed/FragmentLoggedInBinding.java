/*
 * Binds the logged-in screen's three views under a root by id, and fails at once when one is
 * missing.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;

/**
 * Views of fragment_logged_in: who is logged in, the log-out button and the delete-account button.
 */
public final class FragmentLoggedInBinding implements ViewBinding {
    /**
     * The view that bind was given, returned as the binding's root.
     */
    public final View root;
    public final TextView loggedInText;
    public final Button loggedInButton;
    public final Button deleteButton;

    private FragmentLoggedInBinding(View root, TextView loggedInText, Button loggedInButton, Button deleteButton) {
        this.root = root;
        this.loggedInText = loggedInText;
        this.loggedInButton = loggedInButton;
        this.deleteButton = deleteButton;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Finds the id among root's descendants. If it is absent, it throws a NullPointerException
     * that carries the resource name, so bind never returns a binding with null fields.
     */
    private static <T extends View> T require(View root, int id) {
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    /**
     * Looks the views up in order: text, log-out button, delete button. The first missing one
     * stops the binding.
     */
    public static FragmentLoggedInBinding bind(View root) {
        return new FragmentLoggedInBinding(root,
                require(root, R.id.logged_in_text),
                require(root, R.id.logged_in_button),
                require(root, R.id.delete_button));
    }
}
