/*
 * Sets up a RecyclerView as a left-to-right horizontal row whose layout params match the parent's
 * width (-1) and wrap content height (-2).
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A horizontal row of series images. */
public final class SeriesScrollerView extends RecyclerView {
    public SeriesScrollerView(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
    }
}
