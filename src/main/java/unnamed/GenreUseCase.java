package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's genres. The store refresh saves them as "all_genres", a JSON array of
 * {key, weight} in display order; getSections gives them as the chips of the home genre row.
 */
public final class GenreUseCase {
    public final MangaRepository repository;
    public final Context context;
    public List genres = new ArrayList();

    public GenreUseCase(MangaRepository repository, Context context) {
        this.repository = repository;
        this.context = context;
    }

    public final List<FilterItem> getSections() {
        ArrayList<FilterItem> names = new ArrayList<FilterItem>();
        // No saved genres yet, or an empty saved value, gives an empty list and so no chips.
        String stored = PreferenceManager.getDefaultSharedPreferences(context).getString("all_genres", null);
        if (stored == null || stored.length() == 0) {
            return names;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                // Entries that are not objects, or whose key is missing or empty, are skipped; the
                // rest keep the saved order.
                JSONObject genre = array.optJSONObject(i);
                String key = genre == null ? null : genre.optString("key", null);
                if (key != null && key.length() != 0) {
                    // Every chip starts unselected.
                    names.add(new FilterItem(key, false));
                }
            }
        } catch (JSONException e) {
            // The opt calls in the loop do not throw, so only text that is not a JSON array lands
            // here and gives no chips.
            names.clear();
        }
        return names;
    }
}
