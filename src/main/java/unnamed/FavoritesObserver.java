package unnamed;

import androidx.lifecycle.Observer;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.ixlator.android.vizmangalib.activities.SeriesLiveListActivity;
import com.ixlator.android.vizmangalib.datastore.MangaDetailRequest;

import java.util.ArrayList;

/**
 * The signed-in user's favorites (series documents whose ids are vanity URLs) for
 * SeriesLiveListActivity: they mark the browse rows, and in the favorites list they are the rows.
 */
public final class FavoritesObserver implements Observer<QuerySnapshot> {
    public final SeriesLiveListActivity activity;

    public FavoritesObserver(SeriesLiveListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(QuerySnapshot snapshot) {
        // Ids come in query order. An empty result clears every mark.
        ArrayList<String> favorites = new ArrayList<>();
        for (DocumentSnapshot document : snapshot) {
            favorites.add(document.getId());
        }
        SeriesListAdapter adapter = activity.getAdapter();
        // The list is replaced, not merged, so removed favorites lose their mark.
        adapter.favorites = favorites;
        adapter.h();
        // Only the favorites list reloads its series. Other lists just show the new marks.
        if ("SERIES_LIST_EXTRA_CONTEXT_FAVORITES".equals(activity.getViewContext())) {
            activity.getViewModel().loadSeries(MangaDetailRequest.Type.FAVORITES, null, activity.getSortMode(), null,
                    favorites.toArray(new String[0]));
        }
    }
}
