package unnamed;

import androidx.lifecycle.ViewModel;

import android.util.ArrayMap;

/**
 * View model of the home store's tagged rows. Each row registers its section label with the ids of
 * its series; the series of a label are then looked up from the database as they change.
 * categoryId is the store category of the row registered last ("2310" orders by newest chapter).
 */
public final class SeriesQuery3 extends ViewModel {
    /**
     * Source of the series looked up for each registered label.
     */
    public final MangaRepository repository;
    public HomeSection label;
    /**
     * Overwritten by each registration, so only the last row's category is kept.
     */
    public String categoryId;
    // label to the MutableState holding its series ids
    public final ArrayMap stateByLabel = new ArrayMap();
    // label to the LiveData of its series
    public final ArrayMap liveDataByLabel = new ArrayMap();

    public SeriesQuery3(MangaRepository repository) {
        this.repository = repository;
    }
}
