package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for walking a view hierarchy.
 */
public final class ViewHierarchyUtil {
    private ViewHierarchyUtil() {
    }

    /** The direct children of a view group; an empty list for any other view. */
    public static List<View> getChildViews(View view) {
        ArrayList<View> children = new ArrayList<>();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Only direct children, in index order; deeper views are not walked.
            for (int i = 0; i < group.getChildCount(); i++) {
                children.add(group.getChildAt(i));
            }
        }
        return children;
    }

    public static String getClassName(View view) {
        // Anonymous and local classes have no canonical name, so their binary name, e.g. Foo$1, is
        // used instead.
        return view.getClass().getCanonicalName() != null ? view.getClass().getCanonicalName() : view.getClass().getName();
    }
}
