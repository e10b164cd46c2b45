package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ixlator.android.vizmangalib.serieslist.view.activity.BrowseActivity;

/** The "browse series" button of an empty series list: opens the browse list. */
public final class NoContentClickListener implements View.OnClickListener {
    public final Activity activity;

    public NoContentClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // No flags are set, so a new BrowseActivity opens on top and the empty list stays on the
        // back stack.
        activity.startActivity(new Intent(activity, BrowseActivity.class));
    }
}
