package unnamed;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import java.util.List;

/**
 * Fills one Firestore batch with the reading progress of a chunk of series, each merged into the
 * user's document of that series. kind only tells the call sites apart.
 */
public final class SeriesBatchFunction implements WriteBatch.Function {
    public final List series;
    public final DatabaseFactory factory;
    public final int kind;

    public SeriesBatchFunction(List series, DatabaseFactory factory, int kind) {
        this.series = series;
        this.factory = factory;
        this.kind = kind;
    }

    @Override
    public void apply(WriteBatch batch) {
        // Each series adds one write, so a chunk must stay within Firestore's per-batch write
        // limit.
        for (Object item : series) {
            SeriesEntity entity = (SeriesEntity) item;
            DocumentReference document = factory.getSeriesDocument(entity.vanityUrl);
            // A series without a document reference is skipped instead of failing the whole batch.
            if (document != null) {
                // Merge keeps the document's other fields; only the keys in the map are
                // overwritten.
                batch.set(document, DatabaseFactory.buildLastReadMap(entity.id, "", entity.lastReadLabel,
                        entity.lastReadDate, entity.lastReadChapter, entity.lastReadVolume,
                        entity.lastReadComplete, entity.vanityUrl), SetOptions.merge());
            }
        }
    }
}
