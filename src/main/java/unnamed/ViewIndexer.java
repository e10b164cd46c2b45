package unnamed;

import android.util.Log;
import android.view.View;
import android.widget.EditText;

/** Indexes views by their text once each; hidden views and text fields are skipped. */
public final class ViewIndexer {
    private ViewIndexer() {
    }

    /**
     * Hidden and gone views are skipped. EditText is a TextView, so without its own check its
     * typed text would be logged.
     */
    public static boolean shouldSkip(View view) {
        return view.getVisibility() != View.VISIBLE || view instanceof EditText;
    }

    /** Remembers the view as indexed (ViewCache.trackedViews) and logs its screen and text the first time. */
    public static void index(View view, View root, String screenName) {
        // Keyed by identity hash, so each view logs only once. A later view with the same hash is
        // not logged.
        if (ViewCache.trackedViews.add(System.identityHashCode(view))) {
            Log.d("ViewIndexer", screenName + ": " + ViewTraversal.getText(view));
        }
    }
}
