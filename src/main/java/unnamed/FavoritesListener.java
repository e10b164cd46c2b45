package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Marks each series of a list (by vanity URL) as a favourite in the user's synced series
 * documents, all in one batch.
 */
public final class FavoritesListener implements WriteBatch.Function {
    public final List seriesVanityUrls;
    public final DatabaseFactory owner;
    public final int kind;

    public FavoritesListener(List seriesVanityUrls, DatabaseFactory owner, int kind) {
        this.seriesVanityUrls = seriesVanityUrls;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void apply(WriteBatch batch) {
        for (Object item : seriesVanityUrls) {
            String vanityUrl = (String) item;
            DocumentReference document = owner.getSeriesDocument(vanityUrl);
            if (document != null) {
                HashMap<String, Object> values = new HashMap<>();
                values.put("isFavorited", Boolean.TRUE);
                values.put("favoriteSource", "SJ Android");
                values.put("favoriteEntity", "series");
                values.put("_id", vanityUrl);
                values.put("_updatedAt", new Date());
                batch.set(document, values, SetOptions.merge());
            }
        }
    }
}
