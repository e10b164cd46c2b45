package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a child view by id below a root, as the hand-written view bindings of the consent
 * screens look their views up (the view binding library's lookup).
 */
public final class ViewLookup {
    private ViewLookup() {
    }

    /**
     * Null when no view below root has the id. The cast to T is unchecked, so a wrong type fails
     * at the caller.
     */
    public static <T extends View> T findChildById(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The same lookup under the names other callers use. */
    public static <T extends View> T findChildViewById(View root, int id) {
        // The same lookup as findChildById and find; keep all three in step.
        return findChildById(root, id);
    }

    public static <T extends View> T find(View root, int id) {
        return findChildById(root, id);
    }
}
