package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

/**
 * Turns a home row's input state into the database query it shows. Kind 0: the recommended series
 * ids into those series, newest chapter first. Kind 1: the featured series id into its chapters,
 * newest first.
 */
public final class HomeStateMapper implements Function<Object, LiveData<Object>> {
    public final HomeViewModel viewModel;
    public final int kind;

    public HomeStateMapper(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public LiveData<Object> apply(Object input) {
        MangaRepository repository = viewModel.repository;
        switch (this.kind) {
            case 0: {
                // The tagged rows' query of category "2310" (ActionDispatcher kind 15).
                SeriesQuery3 query = new SeriesQuery3(repository);
                query.categoryId = "2310";
                // A null input is passed on as an empty id array, not as null.
                return (LiveData<Object>) new ActionDispatcher(query, 15).invoke(input == null ? new String[0] : input);
            }
            default: {
                // A null id is queried as the empty string.
                String seriesId = input == null ? "" : (String) input;
                // The flow watches the "manga" table, so it emits again whenever that table
                // changes.
                return repository.mangaDao.database.getInvalidationTracker().createFlow(new String[]{"manga"},
                        new MangaChapterQuery(seriesId, 15));
            }
        }
    }
}
