package unnamed;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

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
                String[] ids = input == null ? new String[0] : (String[]) input;
                StringBuilder builder = new StringBuilder("SELECT * FROM series WHERE series.id IN(");
                SqlBuilder.appendPlaceholders(ids.length, builder);
                builder.append(") ORDER BY series.chapter_latest_pub_date DESC, series.title_sort COLLATE NOCASE");
                List<String> args = Arrays.asList(ids);
                return repository.seriesDao.database.getInvalidationTracker().createFlow(new String[]{"series"},
                        new SeriesListQuery(builder.toString(), args, 0, Collections.emptyList()));
            }
            default: {
                String seriesId = input == null ? "" : (String) input;
                return repository.mangaDao.database.getInvalidationTracker().createFlow(new String[]{"manga"},
                        new MangaChapterQuery(seriesId, 15));
            }
        }
    }
}
