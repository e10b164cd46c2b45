package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * The view binding library's child lookup under the name the series list components call it by.
 */
public final class ViewBindingUtils {
    private ViewBindingUtils() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        // Null when no view below root has the id, or when root is not a view group.
        return ViewBindings.findChildViewById(root, id);
    }

    /** The same as findChildViewById, as the vendor list's rows call it. */
    public static View findView(View root, int id) {
        // Untyped result; callers cast it themselves.
        return ViewBindings.findChildViewById(root, id);
    }
}
