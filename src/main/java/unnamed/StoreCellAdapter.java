package unnamed;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;
import com.viz.wsj.android.R;

/**
 * Banner cells of a home promo row (PromoItem); the volume and chapter rows show theirs through
 * MangaScrollerAdapter and ChapterCellAdapter. A cell is a share of the screen width, columns
 * cells across, with the given height to width ratio (0 keeps the image's own ratio). A tap hands
 * the banner to the promo holder's onPromoClick (ClickActionListener kind 10).
 */
public final class StoreCellAdapter extends ChapterAdapterBase {
    public final int columns;
    public final double ratio;
    public final PromoHolder promoHolder = new PromoHolder();

    public StoreCellAdapter(SCROLLER_VIEW_TYPE viewType, int columns, double ratio, DatabaseTask onPromoClick) {
        super(viewType);
        this.columns = columns;
        this.ratio = ratio;
        this.promoHolder.onPromoClick = onPromoClick;
    }

    /**
     * Binds every cell again, e.g. after the subscription status changed.
     */
    public final void refresh() {
        // Rebinds every cell, with no item animations.
        notifyDataSetChanged();
    }

    @Override
    public int getColumns() {
        return columns;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        VizRemoteImageView image = new VizRemoteImageView(parent.getContext(), null);
        // Math.max keeps 0 columns from dividing by zero. A 1080 px screen with 3 columns gives
        // 360 px cells.
        int width = parent.getResources().getDisplayMetrics().widthPixels / Math.max(columns, 1);
        // Height is width times ratio, rounded: 360 px at 1.5 gives 540 px. A ratio of 0 or less
        // wraps the image.
        int height = ratio > 0 ? (int) Math.round(width * ratio) : ViewGroup.LayoutParams.WRAP_CONTENT;
        int padding = parent.getResources().getDimensionPixelSize(R.dimen.scroller_cell_padding);
        image.setPadding(padding, padding, padding, padding);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        // The image loads through its parent view, so each cell is a frame around it.
        FrameLayout cell = new FrameLayout(parent.getContext());
        cell.setLayoutParams(new RecyclerView.LayoutParams(width, height));
        // Cell and image get the same size, so the padding shrinks the image inside it.
        image.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        cell.addView(image);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Cells made in onCreateViewHolder always hold the image as child 0.
        VizRemoteImageView image = (VizRemoteImageView) ((FrameLayout) holder.itemView).getChildAt(0);
        final PromoItem item = (PromoItem) items.get(position);
        String id = item.label;
        String url = item.url;
        image.setImage(R.drawable.placeholder_cover, id, url);
        image.loadImage();
        // A new listener on each bind, so a reused cell hands on the item it shows now.
        image.setOnClickListener(new ClickActionListener(10, promoHolder, item));
    }
}
