package unnamed;

import androidx.appcompat.widget.SearchView;

/** Told when a list's search field is cleared (SearchView.OnCloseListener under the name the lists use). */
public interface SelectionCallbacks extends SearchView.OnCloseListener {
    void onClear();

    @Override
    default boolean onClose() {
        onClear();
        // False lets the field clear its text and close as usual.
        return false;
    }
}
