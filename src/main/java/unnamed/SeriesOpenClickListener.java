/*
 * Click listener that opens SeriesViewLiveDataActivity for the fragment's series. The fragment's
 * seriesId is passed as the SERIES_VIEW_EXTRA_SERIES_ID extra. Kind 0 and every other kind run
 * identical code, so the kind does not change the result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.ixlator.android.vizmangalib.activities.SeriesViewLiveDataActivity;

public final class SeriesOpenClickListener implements View.OnClickListener {
    public final int kind;
    public final SeriesDetailFragment fragment;

    public SeriesOpenClickListener(SeriesDetailFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                SeriesDetailFragment fragment = this.fragment;
                // The fragment's context is used for the intent, and the fragment itself starts
                // the activity.
                Intent intent = new Intent(fragment.getContext(), SeriesViewLiveDataActivity.class);
                // seriesId is read at click time, so the id the fragment holds when the view is
                // tapped is the one sent.
                intent.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", fragment.seriesId);
                fragment.startActivity(intent);
                break;
            }
            case 0: {
                SeriesDetailFragment fragment2 = this.fragment;
                Intent intent2 = new Intent(fragment2.getContext(), SeriesViewLiveDataActivity.class);
                intent2.putExtra("SERIES_VIEW_EXTRA_SERIES_ID", fragment2.seriesId);
                fragment2.startActivity(intent2);
                break;
            }
        }
    }
}
