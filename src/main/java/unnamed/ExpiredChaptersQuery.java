package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded chapters whose download time ran out before the given epoch second but which the
 * user may still keep: purchased ones and free ones. Their downloads are renewed, while the other
 * expired downloads are deleted.
 */
public final class ExpiredChaptersQuery implements DatabaseTask {
    public final long now;

    public ExpiredChaptersQuery(long now) {
        this.now = now;
    }

    @Override
    public Object invoke(Object db) {
        // Publication times never reach Long.MAX_VALUE, so this lists exactly the expired downloads.
        List expired = (List) new MangaListQuery(1, this.now, Long.MAX_VALUE).invoke(db);
        ArrayList<ChapterDetails> kept = new ArrayList<>();
        for (Object item : expired) {
            ChapterDetails chapter = (ChapterDetails) item;
            if (chapter.isEntitled || chapter.isFreePreview) {
                kept.add(chapter);
            }
        }
        return kept;
    }
}
