package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The items a list adapter shows (currentList) and their replacement by a new list: the changes
 * are worked out with the adapter's item comparison (DiffUtil) and handed to the adapter.
 */
public final class AsyncDiffer {
    public List currentList = Collections.emptyList();
    private final RecyclerView.Adapter adapter;
    private final ItemCallback callback;

    public AsyncDiffer(RecyclerView.Adapter adapter, ItemCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    public void submitList(List list) {
        List previous = currentList;
        // The copy is private and unmodifiable, so later changes to the caller's list can't alter
        // what the adapter believes it shows. A null list counts as empty.
        List next = list != null ? Collections.unmodifiableList(new ArrayList(list)) : Collections.emptyList();
        // The diff runs on the calling thread, and its cost grows with the size of both lists.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return previous.size();
            }

            @Override
            public int getNewListSize() {
                return next.size();
            }

            @Override
            public boolean areItemsTheSame(int oldPosition, int newPosition) {
                return callback.areItemsTheSame(previous.get(oldPosition), next.get(newPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldPosition, int newPosition) {
                return callback.areContentsTheSame(previous.get(oldPosition), next.get(newPosition));
            }
        });
        // currentList holds the new items before the updates are dispatched, so an adapter that
        // reads it while rebinding sees them.
        currentList = next;
        result.dispatchUpdatesTo(adapter);
        // The footer row after the items shows what the new list calls for.
        adapter.notifyItemChanged(next.size());
    }
}
