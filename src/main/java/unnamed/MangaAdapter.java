/*
 * Feeds a RecyclerView from a list of mixed items. ChapterDetails entries become view type 0 and
 * are shown as volume cells, and every other item becomes view type 1, shown as a series scroller
 * sized from the screen width. Binding is passed to each holder's bind method along with the
 * position and the raw item. The list starts empty, and callers replace it through the public
 * items field.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.ui.VizRemoteImageView;

import java.util.List;

public final class MangaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;

    public final DatabaseTask recommendedHandler;

    public final kotlin.jvm.functions.Function2 mangaDetailHandler;

    public List items;

    /**
     * bannerConfig is the hosting Activity: it supplies window metrics and resources and is passed
     * to volume holders. Only the two handlers are null-checked.
     */
    public MangaAdapter(Activity bannerConfig, DatabaseTask recommendedHandler, kotlin.jvm.functions.Function2 mangaDetailHandler) {
        Checks.checkParameterNotNull(recommendedHandler, "recommendedHandler");
        Checks.checkParameterNotNull(mangaDetailHandler, "mangaDetailHandler");
        this.activity = bannerConfig;
        this.recommendedHandler = recommendedHandler;
        this.mangaDetailHandler = mangaDetailHandler;
        this.items = java.util.Collections.EMPTY_LIST;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Must stay in step with onCreateViewHolder, which accepts only 0 and 1.
        return !(this.items.get(i) instanceof ChapterDetails) ? 1 : 0;
    }

    /**
     * Assumes every holder created below is a BaseViewHolder.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        ((BaseViewHolder) recyclerViewHolder).bind(i, this.items.get(i));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        viewGroup.getContext();
        Activity bannerConfig = this.activity;
        if (i == 0) {
            Context context = viewGroup.getContext();
            Checks.checkValueNotNull(context, "getContext(...)");
            VolumeCellView cellView = new VolumeCellView(context, null, 0);
            // Inflated with cellView as the parent for layout params but not attached; the root is
            // added by hand below as a ConstraintLayout.
            View view = LayoutInflater.from(context).inflate(R.layout.item_manga_livedata_volumes, cellView, false);
            VizRemoteImageView imageView = (VizRemoteImageView) ViewBindings.findChildViewById(view, R.id.iv_manga_livedata_volumes);
            // A missing image child fails at once, with its resource name in the message.
            if (imageView == null) {
                String message = "Missing required view with ID: "
                        .concat(view.getResources().getResourceName(R.id.iv_manga_livedata_volumes));
                throw new NullPointerException(message);
            }
            ConstraintLayout layout = (ConstraintLayout) view;
            cellView.addView(layout);
            cellView.binding = new VolumeImageBinding(imageView);
            // -2 is WRAP_CONTENT for both width and height.
            cellView.setLayoutParams(new RecyclerView.LayoutParams(-2, -2));
            int padding = context.getResources().getDimensionPixelSize(R.dimen.scroller_cell_padding);
            cellView.setPadding(padding, padding, padding, padding);
            return new VolumeHolder(bannerConfig, cellView, this.mangaDetailHandler);
        } else if (i == 1) {
            Context context2 = viewGroup.getContext();
            Checks.checkValueNotNull(context2, "getContext(...)");
            SeriesScrollerView scrollerView = new SeriesScrollerView(context2);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            // Width comes from the activity's default display, not from the parent view.
            bannerConfig.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            TypedValue typedValue = new TypedValue();
            bannerConfig.getResources().getValue(R.dimen.storeScrollerSeriesNumCols, typedValue, true);
            // E.g. a column count of 2.5 gives a fraction of 0.4, which on a 1080-pixel-wide
            // display gives a width of 432 pixels.
            double fraction = 1.0 / typedValue.getFloat();
            return new SeriesScrollerHolder(fraction, kotlin.math.MathKt.roundToInt(displayMetrics.widthPixels * fraction), scrollerView, new ActionDispatcher(this, 19));
        } else {
            // Any view type other than 0 or 1 is rejected.
            throw new IllegalArgumentException("Invalid view type");
        }
    }
}
