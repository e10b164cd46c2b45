/*
 * Holds the views of one downloaded-item row: a remote image, a title, a size text and a delete
 * button. All four are looked up once, when the holder is created.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

public final class DownloadItemViewHolder extends RecyclerViewHolder {
    public final ImageButton deleteButton;
    public final VizRemoteImageView storageImage;
    public final TextView sizeText;
    public final TextView titleText;

    public DownloadItemViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.storage_image_view);
        // A missing id fails here, when the holder is built, rather than later as a null view at
        // bind time.
        Checks.checkNotNullExpressionValue(child, "findViewById(...)");
        this.storageImage = (VizRemoteImageView)child;
        child = view.findViewById(R.id.titleTextView);
        Checks.checkNotNullExpressionValue(child, "findViewById(...)");
        this.titleText = (TextView)child;
        child = view.findViewById(R.id.sizeTextView);
        Checks.checkNotNullExpressionValue(child, "findViewById(...)");
        this.sizeText = (TextView)child;
        // The parameter variable is reused, so after this line view no longer refers to the row's
        // root.
        view = view.findViewById(R.id.delete_download_button);
        Checks.checkNotNullExpressionValue(view, "findViewById(...)");
        this.deleteButton = (ImageButton)view;
    }
}
