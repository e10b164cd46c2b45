package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

/** Readies a list screen's action bar: its home button goes back (the screen finishes on it). */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void prepare(AppCompatActivity activity) {
        ActionBar actionBar = activity.getSupportActionBar();
        // Null when the activity's theme gives no action bar; then nothing is set.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
