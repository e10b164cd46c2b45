package unnamed;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Takes each series of a list (by vanity URL) off the user's synced reading list, all in one
 * batch, as syncSeriesFavorites does locally (last_read_date = 0): its lastReadSort becomes 0, so
 * a later sync doesn't bring it back.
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
        // Every write goes into the one batch, so all are applied together or none.
        for (Object item : seriesVanityUrls) {
            // An item that isn't a String throws ClassCastException.
            String vanityUrl = (String) item;
            DocumentReference document = owner.getSeriesDocument(vanityUrl);
            // A series without a document gets no write.
            if (document != null) {
                HashMap<String, Object> values = new HashMap<>();
                values.put("_id", vanityUrl);
                // Epoch 0 marks the series as not read, matching last_read_date = 0 locally.
                values.put("lastReadSort", new Timestamp(new Date(0)));
                values.put("_updatedAt", new Timestamp(new Date()));
                // Merge keeps the document's other fields. Only these three change.
                batch.set(document, values, SetOptions.merge());
            }
        }
    }
}
