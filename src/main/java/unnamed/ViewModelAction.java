package unnamed;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Work a home row hands to the home view model when its input changes. Kind 0 takes the series
 * read lately (newest first) and sets the recommended series ids from their
 * recommended_series_ids, leaving out series already being read.
 */
public final class ViewModelAction implements DatabaseTask {
    public final HomeViewModel viewModel;
    public final int kind;

    public ViewModelAction(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // A null list still publishes an empty array, which clears any earlier recommendations.
        List readSeries = (List) value;
        Set<String> read = new LinkedHashSet<String>();
        Set<String> recommended = new LinkedHashSet<String>();
        if (readSeries != null) {
            // All read ids are collected first, so a series that an earlier entry names but that
            // is read later is still left out.
            for (Object item : readSeries) {
                read.add(((SeriesEntity) item).id);
            }
            for (Object item : readSeries) {
                String ids = ((SeriesEntity) item).recommendedSeriesIds;
                if (ids == null) {
                    continue;
                }
                // Stored as the server sent it: a JSON array or a comma separated list of ids.
                for (String id : ids.replace("[", "").replace("]", "").replace("\"", "").split(",")) {
                    // For example ["12","34"] and 12, 34 both give 12 and 34. Empty pieces, as
                    // from ",,", are dropped.
                    String trimmed = id.trim();
                    if (trimmed.length() != 0 && !read.contains(trimmed)) {
                        recommended.add(trimmed);
                    }
                }
            }
        }
        ((StateValue) viewModel.recommendedLazy.getValue()).setValue(recommended.toArray(new String[0]));
        return kotlin.Unit.INSTANCE;
    }
}
