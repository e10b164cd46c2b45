/*
 * Decides between the list and its empty state from one result, then hands the rows to the
 * activity's adapter; the activity must have views with ids content and no_content.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.activities.SeriesLiveListActivity;

/** Shows the rows of SeriesLiveListActivity's list, or its empty state when there are none. */
public final class SeriesObserver implements Observer<SeriesListResult> {
    public final SeriesLiveListActivity activity;

    public SeriesObserver(SeriesLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(SeriesListResult result) {
        // Both checks must pass for content to show: a CONTENT status with zero rows still shows
        // the empty state, while LOADING with rows shows the list.
        boolean hasContent = result.getStatus() != SeriesStatus.NO_CONTENT && !result.getSeries().isEmpty();
        activity.findViewById(R.id.content).setVisibility(hasContent ? View.VISIBLE : View.GONE);
        activity.findViewById(R.id.no_content).setVisibility(hasContent ? View.GONE : View.VISIBLE);
        // The rows are submitted even when empty, so the adapter drops rows left from an earlier
        // result.
        activity.getAdapter().submitList(result.getSeries());
    }
}
