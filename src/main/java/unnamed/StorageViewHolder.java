package unnamed;

import android.view.View;
import android.widget.TextView;

import com.viz.wsj.android.R;

/**
 * The header row of the storage list (StorageSizeAdapter): the delete-all button, the space left,
 * and the space the downloads take (statusText, emptied when everything is deleted).
 */
public final class StorageViewHolder extends RecyclerViewHolder {
    public final View deleteAllButton;
    public final TextView freeStorageText;
    public final TextView totalStorageText;
    public final TextView statusText;

    public StorageViewHolder(View view) {
        super(view);
        this.deleteAllButton = view.findViewById(R.id.delete_all_downloads_button);
        this.freeStorageText = view.findViewById(R.id.free_storage_text);
        this.totalStorageText = view.findViewById(R.id.total_storage_text);
        // statusText and totalStorageText are the same view. Writing either changes the one text,
        // and emptying the status clears the total.
        this.statusText = this.totalStorageText;
    }
}
