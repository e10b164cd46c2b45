package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view binding library's child lookup under its minified name, as some compiled files call it. */
public final class xr1 {
    private xr1() {
    }

    /** findChildViewById. */
    public static View h(View root, int id) {
        // Returns null when no child under root has this id.
        return ViewBindings.findChildViewById(root, id);
    }
}
