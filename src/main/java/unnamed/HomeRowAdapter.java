/*
 * Builds each home list item in code: getView creates or reuses a RowViews holder, then fills its
 * title and horizontal RecyclerView from the ListConsumer stored in sections at that position.
 * Callers replace sections when the rows change, and getCount and getItem read it directly. The
 * scrollers of all rows send their state changes to the one onScrollState task.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter of the home list: one list item per visible row, its title over a horizontal scroller.
 * sections maps list positions to rows and is set whenever the visible rows change. The scroll
 * state of every scroller goes to onScrollState (0 idle, 1 dragging, 2 settling).
 */
public final class HomeRowAdapter extends BaseAdapter {
    public final Context context;
    public final String[] titles;
    public final DatabaseTask onScrollState;
    /**
     * Keys are taken as positions 0 to size()-1. getCount returns size(), but getItem and getView
     * look up by key, so a gap in the keys yields a null row at that position.
     */
    public SparseArray sections = new SparseArray();

    public HomeRowAdapter(Context context, String[] titles, DatabaseTask onScrollState) {
        this.context = context;
        this.titles = titles;
        this.onScrollState = onScrollState;
    }

    @Override
    public int getCount() {
        return sections.size();
    }

    @Override
    public Object getItem(int position) {
        return sections.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it does not follow a row when sections is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RowViews views;
        // A new item stores its RowViews in the view's tag, so a recycled convertView gets its
        // views back without searching the view tree.
        if (convertView == null) {
            views = new RowViews(context, onScrollState);
            convertView = views.root;
            convertView.setTag(views);
        } else {
            views = (RowViews) convertView.getTag();
        }
        ListConsumer row = (ListConsumer) sections.get(position);
        String title = row == null ? null : row.title;
        views.title.setText(title);
        // A null row gives a null title. A null or empty title is GONE, so it takes no space and
        // its top padding does not show.
        views.title.setVisibility(title == null || title.length() == 0 ? View.GONE : View.VISIBLE);
        ChapterAdapterBase adapter = row == null ? null : row.getAdapter();
        // Setting an adapter only when it differs stops the scroller from dropping and rebinding
        // its cells when the same row is bound again. A recycled item showing another row takes
        // that row's adapter, or null.
        if (views.scroller.getAdapter() != adapter) {
            views.scroller.setAdapter(adapter);
        }
        return convertView;
    }

    /**
     * The views of one list item.
     */
    static final class RowViews {
        final LinearLayout root;
        final TextView title;
        final RecyclerView scroller;

        RowViews(Context context, final DatabaseTask onScrollState) {
            root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // 8 dp converted to pixels. At density 2.0 this gives 16; the cast drops any fraction.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
            title = new TextView(context);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            title.setPadding(padding, padding, padding, 0);
            scroller = new RecyclerView(context);
            scroller.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            scroller.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // The listener does not pass which row scrolled, so the task learns only the
                    // new state.
                    onScrollState.invoke(newState);
                }
            });
            // The title is stacked above the scroller. With WRAP_CONTENT height, the scroller is
            // as tall as its cells.
            root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(scroller, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }
}
