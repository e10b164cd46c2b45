package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

/**
 * Click callback of a series cell, given the series and where it was tapped. Kind 1 serves the
 * continue-reading list (handler is its adapter, source the cell's view holder); kinds 2 to 5
 * serve the home rows (handler is the home screen's series click, source the row), which pass on
 * the position, the row title and the row's scroller type.
 */
public final class SeriesCallback implements Function2<SeriesEntity, ItemInfo, kotlin.Unit> {
    public final int kind;
    public final Object handler;
    public final Object source;

    public SeriesCallback(int kind, Object handler, Object source) {
        this.kind = kind;
        this.handler = handler;
        this.source = source;
    }

    @Override
    public kotlin.Unit invoke(SeriesEntity series, ItemInfo info) {
        switch (this.kind) {
            case 1: {
                ContinueReadingAdapter adapter = (ContinueReadingAdapter) this.handler;
                RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) this.source;
                // The position can be RecyclerView.NO_POSITION when the holder is no longer bound;
                // the listener gets it as is.
                adapter.listener.onSeriesSelected(series, holder.getBindingAdapterPosition());
                break;
            }
            default: {
                // Every kind other than 1 needs a ListConsumer source and a Function4 handler, or
                // these casts throw.
                ListConsumer row = (ListConsumer) this.source;
                ((Function4) this.handler).invoke(series, info.position, row.title, row.getViewType());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
