package unnamed;

import android.view.View;

import java.util.ArrayList;

/**
 * One item view of a ListenerContext adapter with its bookkeeping: view type, position, stable
 * id, state flags, the adapter that bound it and the pending change payloads.
 */
public class AdapterItemHolder {
    public final View itemView;
    /**
     * -1 in viewType, position and itemId means not yet set.
     */
    public int viewType = -1;
    public int position = -1;
    public long itemId = -1L;
    public int flags;
    public ListenerContext owner;
    public ArrayList payloads;

    public AdapterItemHolder(View itemView) {
        this.itemView = itemView;
    }

    public final void clearPayloads() {
        if (payloads != null) {
            // The list is emptied in place; a null list stays null.
            payloads.clear();
        }
        // 0x400: the holder's full bind was requested instead of a partial one.
        flags &= ~0x400;
    }
}
