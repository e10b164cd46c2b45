/*
 * Binds a list of series to a horizontal image row: bind swaps in the list and refreshes the inner
 * adapter, which makes one image cell per series at cellWidth pixels and passes a tapped
 * SeriesEntity to clickHandler.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

import java.util.Collections;
import java.util.List;

/**
 * A row of recommended series; each image is the given fraction of the screen wide (cellWidth
 * pixels) and a tap hands the series to the click handler.
 */
public final class SeriesScrollerHolder extends BaseViewHolder {
    public final double fraction;
    public final int cellWidth;
    public final SeriesScrollerView scrollerView;
    public final DatabaseTask clickHandler;
    /**
     * Starting empty lets the adapter report zero items until the first bind.
     */
    private List series = Collections.EMPTY_LIST;

    public SeriesScrollerHolder(double fraction, int cellWidth, SeriesScrollerView scrollerView, DatabaseTask clickHandler) {
        super(scrollerView);
        this.fraction = fraction;
        this.cellWidth = cellWidth;
        this.scrollerView = scrollerView;
        this.clickHandler = clickHandler;
        // The anonymous adapter reads the holder's series field on every call, so replacing that
        // field and notifying is enough to show new data.
        scrollerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                VizRemoteImageView image = new VizRemoteImageView(parent.getContext(), null);
                // Height -2 is WRAP_CONTENT; with adjustViewBounds the image's height follows its
                // aspect ratio at the fixed cellWidth.
                image.setLayoutParams(new RecyclerView.LayoutParams(cellWidth, -2));
                image.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Each element must be a SeriesEntity, or this cast throws.
                SeriesEntity entity = (SeriesEntity) series.get(position);
                VizRemoteImageView image = (VizRemoteImageView) holder.itemView;
                image.setImage(R.drawable.loader_series, entity.id, entity.linkImgUrl);
                image.loadImage();
                // The listener is set on every bind so a recycled cell hands on the series it now
                // shows, not an earlier one.
                image.setOnClickListener(v -> clickHandler.invoke(entity));
            }

            @Override
            public int getItemCount() {
                return series.size();
            }
        });
    }

    @Override
    public void bind(int position, Object item) {
        // The item must be a List; notifyDataSetChanged redraws every cell.
        series = (List) item;
        RecyclerView.Adapter adapter = scrollerView.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
