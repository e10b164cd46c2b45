package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a new favourite state for the series of a detail page in the user's synced series
 * document (document id: the series' vanity URL) and keeps the page's flag in step.
 */
public final class FavoriteToggleAction implements Function1<Object, Object> {
    public final SeriesDetailFragment fragment;
    public final ChapterDetails chapterDetails;
    public final String documentId;
    public final int kind;

    public FavoriteToggleAction(SeriesDetailFragment fragment, ChapterDetails chapterDetails, String documentId, int kind) {
        this.fragment = fragment;
        this.chapterDetails = chapterDetails;
        this.documentId = documentId;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object favorite) {
        // Throws ClassCastException unless it is given a Boolean.
        boolean favorited = (Boolean) favorite;
        // The page's flag is set before storing, so the page shows the new state at once.
        fragment.setFavorited(favorited);
        // Stored under the series' common id, with the vanity URL as the document id.
        new DatabaseFactory(0).addFavorite(fragment.requireContext(), chapterDetails.mangaSeriesCommonId, documentId, favorited);
        return Unit.INSTANCE;
    }
}
