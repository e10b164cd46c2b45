package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A copy of stored preferences being edited. Once committed it is frozen and refuses changes.
 */
public final class EditablePreferences {
    public final Map<PreferencesKey, Object> values;
    public final AtomicBoolean frozen = new AtomicBoolean(false);

    public EditablePreferences(Map<PreferencesKey, Object> values) {
        // A copy, so edits never touch the caller's map; insertion order is kept.
        this.values = new LinkedHashMap<PreferencesKey, Object>(values);
    }

    public final void set(PreferencesKey key, Object value) {
        // Nothing in this class sets frozen; once something else sets it, every later set throws.
        if (frozen.get()) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
        values.put(key, value);
    }
}
