package unnamed;

import java.util.Collections;

/**
 * Observations that need no query: a listing with nothing to show.
 */
public final class MangaFlows {
    private MangaFlows() {
    }

    /** A query result watching no table that holds an empty list. */
    public static QueryFlow observeEmpty(MangaRelationLoader dao, Object unused) {
        // No table is watched, so nothing invalidates the flow after its first empty result.
        return dao.database.getInvalidationTracker().createFlow(new String[0], new DatabaseTask() {
            @Override
            public Object invoke(Object db) {
                return Collections.emptyList();
            }
        });
    }
}
