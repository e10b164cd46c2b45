/*
 * Forwards the id of the chip checked in a ChipGroup to the listener held by
 * SeriesFilterComponent.
 */
package unnamed;

import com.google.android.material.chip.ChipGroup;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesFilterComponent;

/** Passes the id of the checked list filter chip to the filter component's listener. */
public final class FilterCheckListener implements ChipGroup.OnCheckedChangeListener {
    public final SeriesFilterComponent component;
    public final int kind;

    public FilterCheckListener(SeriesFilterComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(ChipGroup group, int checkedId) {
        // The listener is read on each change, so one set later still gets the next change; while
        // it is null the change is dropped.
        SeriesFilterListener listener = component.listener;
        if (listener != null) {
            listener.invoke(checkedId);
        }
    }
}
