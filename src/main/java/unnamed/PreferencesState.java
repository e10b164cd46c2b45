package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The current stored preference values. An edit starts from edit() and takes effect with commit.
 */
public final class PreferencesState {
    /**
     * Volatile so readers see a commit made on another thread. The map is never changed in place,
     * only replaced.
     */
    private volatile Map<PreferencesKey, Object> current = Collections.emptyMap();

    public final Map<PreferencesKey, Object> getValues() {
        return current;
    }

    public final EditablePreferences edit() {
        return new EditablePreferences(current);
    }

    /**
     * Makes the edited values current and freezes the edit.
     */
    public static void commit(PreferencesState state, EditablePreferences preferences) {
        // The edit is frozen before its values are copied. The copy keeps insertion order and is
        // read-only, so later changes to preferences.values do not reach it.
        preferences.frozen.set(true);
        state.current = Collections.unmodifiableMap(new LinkedHashMap<PreferencesKey, Object>(preferences.values));
    }
}
