package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

/** Walks a view tree: every view, depth first, and the text a view shows. */
public final class ViewTraversal {
    private ViewTraversal() {
    }

    public static ArrayList<View> collectViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    /**
     * Root first, then its children in index order, depth first. The recursion goes as deep as the
     * tree.
     */
    private static void collect(View view, ArrayList<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), into);
            }
        }
    }

    /** The text a view shows, or "" when it shows none. */
    public static String getText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Trimmed, so text of only spaces gives "", the same as no text. EditText counts as a
            // TextView here.
            return text == null ? "" : text.toString().trim();
        }
        return "";
    }
}
