/*
 * Hands each chosen entry to the presenter together with the run of entries that ends at it. The
 * class shares a cursor across calls, so successive invocations split the list into consecutive
 * slices. Each call also sets holder.value to true.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class EntryStateLambda extends ValueBase implements Function1Lambda {
    public final InitializationState holder;
    public final ArrayList entries;
    public final ListCursor cursor;
    public final EntryPresenter presenter;
    public final Bundle savedState;

    public EntryStateLambda(InitializationState holder, ArrayList entries, ListCursor cursor, EntryPresenter presenter,
                            Bundle savedState) {
        super(1);
        this.holder = holder;
        this.entries = entries;
        this.cursor = cursor;
        this.presenter = presenter;
        this.savedState = savedState;
    }

    @Override
    public final Object invoke(Object obj) {
        BrowseEntry entry = (BrowseEntry) obj;
        Checks.requireNotNull(entry, "entry");
        holder.value = true;
        ArrayList entries = this.entries;
        // Both the lookup and the slice use the shared entries list, so the slice is always taken
        // from the same list that is searched.
        int index = entries.indexOf(entry);
        List list;
        if (index != -1) {
            ListCursor cursor = this.cursor;
            int start = cursor.position;
            int end = index + 1;
            // The slice runs from the cursor up to and including the entry. For example, with
            // [a,b,c,d] and the cursor at 0, invoking b gives [a,b] and moves the cursor to 2;
            // invoking d next gives [c,d].
            list = entries.subList(start, end);
            cursor.position = end;
        } else {
            // If the entry is not in the list, the presenter gets an empty list and the cursor
            // does not move.
            list = EmptyList.INSTANCE;
        }
        EntryMetadata metadata = entry.metadata;
        Bundle state = this.savedState;
        presenter.addEntry(metadata, state, entry, list);
        return Unit.INSTANCE;
    }
}
