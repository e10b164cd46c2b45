package unnamed;

import androidx.appcompat.widget.SearchView;

/** Told when a list's search field is cleared (SearchView.OnCloseListener under the name the lists use). */
public interface SelectionCallbacks extends SearchView.OnCloseListener {
    /** The field was cleared (clearFilter, as the vendor list's listener names it). */
    default void onClear() {
        // Overriding onClear without calling clearFilter means clearFilter is never reached from
        // onClose.
        clearFilter();
    }

    default void clearFilter() {
    }

    @Override
    default boolean onClose() {
        onClear();
        // False lets the field clear its text and close as usual.
        return false;
    }
}
