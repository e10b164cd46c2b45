package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The view of a series row; R.layout.component_series_row is inflated into it. */
public final class SeriesRowView extends ConstraintLayout {
    /**
     * Not set by the constructor, so it is null until assigned.
     */
    public SeriesRowBinding binding;

    public SeriesRowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
