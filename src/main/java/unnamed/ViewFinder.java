package unnamed;

import android.view.View;

/** Finds a child view by id below a root (ViewLookup), under the name the fragments use. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }

    /** The same lookup under the name the store's manga cells use. */
    public static <T extends View> T findById(View root, int id) {
        // Delegates to findChildViewById, so both names always find the same view.
        return findChildViewById(root, id);
    }
}
