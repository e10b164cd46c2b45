/*
 * Supplies a one-row RecyclerView header that shows the sum of the byte counts in a map and the
 * free space on the device's data partition, both formatted in binary units. onCreateViewHolder
 * inflates the header layout and checks that five required child views exist. onBindViewHolder
 * then fills the two text views and either wires the delete-all button to a click listener built
 * from this adapter and the holder, or disables and hides that button when hideAction is set.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;

import java.io.File;
import java.text.StringCharacterIterator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class StorageSizeAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final UsageSelectionHandler listener;
    /**
     * Only the values are read, each cast to Number and summed as a long for the total; keys are
     * ignored here.
     */
    public final HashMap sizes;
    /**
     * When true, every bind disables the delete-all button and removes it from layout.
     */
    public final boolean hideAction;

    public StorageSizeAdapter(HashMap hashMap, boolean hideAction, UsageSelectionHandler usageSelectionHandler) {
        this.sizes = hashMap;
        this.hideAction = hideAction;
        this.listener = usageSelectionHandler;
    }

    /**
     * Formats a signed byte count: below 1024 in magnitude it prints the exact count, so -500
     * gives "-500 B"; otherwise it prints one decimal place in a binary unit from K to E, keeping
     * the sign.
     */
    public static String formatBytes(long bytes) {
        // Math.abs(Long.MIN_VALUE) is still negative, so that one value is clamped to
        // Long.MAX_VALUE to keep the comparisons below meaningful.
        long abs = bytes == Long.MIN_VALUE ? Long.MAX_VALUE : Math.abs(bytes);
        if (abs < 1024) {
            return bytes + " B";
        }
        // The current character names the unit; it starts at K because the final division by 1024
        // already accounts for one step.
        StringCharacterIterator stringCharacterIterator = new StringCharacterIterator("KMGTPE");
        long scaled = abs;
        // Step through the binary units, dividing by 1024 each time, until the value fits.
        for (int i = 40; i >= 0 && abs > (1152865209611504844L >> i); i -= 10) {
            // Each pass moves both the value and the unit letter one step, keeping them in step;
            // the loop runs at most five times, which reaches E.
            scaled >>= 10;
            stringCharacterIterator.next();
        }

        // scaled is one unit below the chosen letter, so dividing by 1024.0 gives the value in
        // that unit: if the loop made no pass, 1536 prints as "1.5 KB" and -1536 as "-1.5 KB". The
        // default locale sets the decimal separator.
        return String.format("%.1f %cB", Double.valueOf(((double) (scaled * Long.signum(bytes))) / 1024.0), Character.valueOf(stringCharacterIterator.current()));
    }

    @Override
    public final int getItemCount() {
        // There is always exactly one header row, however many entries sizes holds.
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder recyclerViewHolder, int i) {
        StorageViewHolder storageViewHolder = (StorageViewHolder) recyclerViewHolder;
        View view = storageViewHolder.deleteAllButton;
        TextView textView = storageViewHolder.totalStorageText;
        // Sums every value; an empty map gives 0, which shows as "0 B".
        Iterator iterator = this.sizes.entrySet().iterator();
        long totalBytes = 0;
        while (iterator.hasNext()) {
            totalBytes += ((Number) ((Map.Entry) iterator.next()).getValue()).longValue();
        }
        textView.setText(formatBytes(totalBytes));
        TextView textView2 = storageViewHolder.freeStorageText;
        // Free space is read from the filesystem of the user data directory, computed as block
        // size times available blocks.
        File rootDirectory = Environment.getDataDirectory();
        Checks.checkNotNullExpressionValue(rootDirectory, "getDataDirectory(...)");

        StatFs stat = new StatFs(rootDirectory.getAbsolutePath());
        long availableSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();

        textView2.setText(formatBytes(availableSpace));
        if (!this.hideAction) {
            View view2 = view;
            // 0 is View.VISIBLE, which undoes any earlier hiding if the holder is reused; the
            // return skips the hiding branch below.
            view2.setVisibility(0);
            view2.setOnClickListener(new ClickActionListener(17, this, storageViewHolder));
            return;
        }
        // Hidden case: the button is disabled, made non-clickable and set to 8, View.GONE, so it
        // takes no space.
        view.setEnabled(false);
        view.setClickable(false);
        view.setVisibility(8);
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Context context = viewGroup.getContext();
        Checks.checkNotNullExpressionValue(context, "getContext(...)");
        // The root view is built in code and the layout is inflated into it as parent, so the
        // inflated children attach directly under it.
        ConstrainedLayoutView constrainedLayoutView = new ConstrainedLayoutView(context, null, 0);
        LayoutInflater.from(context).inflate(R.layout.storage_list_header_view, constrainedLayoutView);
        // The five required views are checked in turn; the first missing one throws a
        // NullPointerException carrying its resource name, so a broken layout fails when the
        // holder is created rather than at bind time.
        View childByResId = ViewLookup.find(constrainedLayoutView, R.id.delete_all_downloads_button);
        if (childByResId != null) {
            View childByResId2 = ViewLookup.find(constrainedLayoutView, R.id.free_storage_label);
            if (childByResId2 != null) {
                View childByResId3 = ViewLookup.find(constrainedLayoutView, R.id.free_storage_text);
                if (childByResId3 != null) {
                    View childByResId4 = ViewLookup.find(constrainedLayoutView, R.id.total_storage_label);
                    if (childByResId4 != null) {
                        View childByResId5 = ViewLookup.find(constrainedLayoutView, R.id.total_storage_text);
                        if (childByResId5 != null) {
                            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                            constrainedLayoutView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                            int dimensionPixelOffset = constrainedLayoutView.getResources().getDimensionPixelOffset(R.dimen.padding_large);
                            // Large padding goes on the left, top and right, while the bottom
                            // stays zero.
                            constrainedLayoutView.setPadding(dimensionPixelOffset, dimensionPixelOffset, dimensionPixelOffset, 0);
                            return new StorageViewHolder(constrainedLayoutView);
                        }
                        String resourceName = constrainedLayoutView.getResources().getResourceName(R.id.total_storage_text);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                    String resourceName = constrainedLayoutView.getResources().getResourceName(R.id.total_storage_label);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
                String resourceName = constrainedLayoutView.getResources().getResourceName(R.id.free_storage_text);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            String resourceName = constrainedLayoutView.getResources().getResourceName(R.id.free_storage_label);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        String resourceName = constrainedLayoutView.getResources().getResourceName(R.id.delete_all_downloads_button);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
