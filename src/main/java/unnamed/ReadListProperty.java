package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

/** The list shown by a ContinueReadingAdapter; setting a new list redraws the grid. */
public final class ReadListProperty extends ObservableProperty<List> {
    public final ContinueReadingAdapter adapter;

    public ReadListProperty(ContinueReadingAdapter adapter) {
        // Starts as the empty list, so the adapter has a list before one is set.
        super(Collections.EMPTY_LIST);
        this.adapter = adapter;
    }

    @Override
    protected void afterChange(KProperty<?> property, List oldValue, List newValue) {
        // Redraws the whole grid on every set, even when the new list equals the old one.
        adapter.notifyDataSetChanged();
    }
}
