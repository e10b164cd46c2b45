/*
 * Item decoration for a calendar grid that paints range highlights in onDraw. It keeps the
 * MaterialCalendar to reach its date selector, plus two calendars built by CalendarUtils.create.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

public final class DateRangeDecoration extends ItemDecorationBase {
    public final Calendar endCalendar;
    public final MaterialCalendar materialCalendar;
    public final Calendar startCalendar;

    public DateRangeDecoration(MaterialCalendar materialCalendar) {
        this.materialCalendar = materialCalendar;
        this.startCalendar = CalendarUtils.create(null);
        this.endCalendar = CalendarUtils.create(null);
    }

    @Override
    public final void onDraw(Canvas canvas, RecyclerView recyclerView) {
        // Draws only when the adapter is a DateAdapter laid out by a GridLayoutManager. Any other
        // adapter or layout leaves the canvas untouched.
        if (!(recyclerView.getAdapter() instanceof DateAdapter) || !(recyclerView.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        DateAdapter dateAdapter = (DateAdapter) recyclerView.getAdapter();
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        // getClass throws NullPointerException here if the date selector is null, before any
        // drawing starts.
        this.materialCalendar.dateSelector.getClass();
        // The range list is always empty here, so nothing is drawn.
        Iterator iterator = new ArrayList().iterator();
        if (!iterator.hasNext()) {
            return;
        }
        ((RangeItem) iterator.next()).getClass();
        throw null;
    }
}
