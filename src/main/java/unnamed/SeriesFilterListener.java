/*
 * Serves five series-list callbacks from one class, chosen by the mode given at construction. Mode
 * 0 rebuilds the filter chips from a list, and modes 1 and 2 set the visibility of the list and
 * genre filter buttons. Mode 3 turns a checked chip id into a filter-type event, and any other
 * mode sends a genre-toggle event. Modes 0 to 2 need the fragment's filterComponent to be set and
 * otherwise fail through Checks.throwUninitialized("binding").
 */
package unnamed;

import kotlin.Unit;

import android.widget.HorizontalScrollView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.viz.wsj.android.R;
import com.ixlator.android.vizmangalib.serieslist.view.components.SeriesFilterComponent;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SeriesFilterListener implements DatabaseTask {
    public final int mode;
    public final SeriesListFragment owner;

    public SeriesFilterListener(final SeriesListFragment owner, final int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke(final Object o) {
        // Local 0 is View.VISIBLE, used below to show the scroll view; it shadows the field
        // this.mode.
        final int mode = 0;
        switch (this.mode) {
            case 0: {
                final List list = (List)o;
                final SeriesListFragment owner = this.owner;
                final SeriesFilterComponent bindings = owner.filterComponent;
                if (bindings != null) {
                    final SeriesFilterComponent seriesFilterComponent = bindings;
                    Checks.checkNotNull(list);
                    // Each chip click forwards its label to the fragment's chipClickListener,
                    // which is itself a SeriesFilterListener.
                    final SeriesFilterListener chipClick = owner.chipClickListener;
                    final SeriesFilterBinding binding = seriesFilterComponent.binding;
                    Checks.checkNotNullParameter(chipClick, "chipClick");
                    // An empty list only hides the scroll view (8 is View.GONE) and leaves the old
                    // chips in place; a non-empty list replaces every chip.
                    if (!((Collection)list).isEmpty()) {
                        ((ChipGroup)binding.chipGroup).removeAllViews();
                        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)binding.scrollView;
                        horizontalScrollView.setVisibility(mode);
                        final Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            final FilterItem item = (FilterItem)iterator.next();
                            final Chip chip = new Chip(seriesFilterComponent.getContext(), null);
                            chip.setText(item.label);
                            chip.setChecked(item.selected);
                            // After the first non-empty build sets filtersEnabled to true,
                            // selected chips no longer queue this runnable; the post runs it later
                            // on the view's message queue.
                            if (item.selected && !seriesFilterComponent.filtersEnabled) {
                                horizontalScrollView.post(new IndexedRunnable(9, seriesFilterComponent, chip));
                            }
                            chip.setOnClickListener(v -> chipClick.invoke(item.label));
                            ((ChipGroup)binding.chipGroup).addView(chip);
                        }
                        seriesFilterComponent.filtersEnabled = true;
                    }
                    else {
                        ((HorizontalScrollView)binding.scrollView).setVisibility(8);
                    }
                    return Unit.INSTANCE;
                }
                // Reached only when filterComponent is null; the error comes from
                // Checks.throwUninitialized, and throw null ends the branch without a return
                // value.
                Checks.throwUninitialized("binding");
                throw null;
            }
            case 1: {
                final Boolean visible = (Boolean)o;
                final SeriesFilterComponent bindings = this.owner.filterComponent;
                if (bindings == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                final SeriesFilterComponent listFilterButton = bindings;
                Checks.checkNotNull(visible);
                listFilterButton.setListFilterVisibility(visible);
                return Unit.INSTANCE;
            }
            case 2: {
                final Boolean visible = (Boolean)o;
                final SeriesFilterComponent bindings = this.owner.filterComponent;
                if (bindings == null) {
                    Checks.throwUninitialized("binding");
                    throw null;
                }
                final SeriesFilterComponent genreFilterButton = bindings;
                Checks.checkNotNull(visible);
                genreFilterButton.setGenreFilterVisibility(visible);
                return Unit.INSTANCE;
            }
            case 3: {
                // The chip id arrives boxed, so a null argument throws NullPointerException on
                // unboxing.
                final int intValue = (int)o;
                final SeriesListFragment delegate = this.owner.listFilterDelegate;
                if (delegate != null) {
                    final SeriesListFragment payload = delegate;
                    // The volume and sub-chapter chips send their own filter type. The all-filter
                    // chip breaks out to send FilterType.ALL, and any other id sends nothing; for
                    // example, R.id.chp_sub_filter yields FilterTypeSelected(SUB_CHAPTERS).
                    switch (intValue) {
                        default: {
                            return Unit.INSTANCE;
                        }
                        case R.id.chp_volume_filter: {
                            payload.getViewModel().onEvent(new FilterTypeSelected(FilterType.VOLUMES));
                            return Unit.INSTANCE;
                        }
                        case R.id.chp_sub_filter: {
                            payload.getViewModel().onEvent(new FilterTypeSelected(FilterType.SUB_CHAPTERS));
                            return Unit.INSTANCE;
                        }
                        case R.id.chp_all_filter:
                            break;
                    }
                    payload.getViewModel().onEvent(new FilterTypeSelected(FilterType.ALL));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any mode outside 0 to 3 treats the argument as a genre name to toggle on the
                // fragment's view model; a null genre fails the check.
                final String s = (String)o;
                Checks.checkNotNullParameter(s, "genre");
                this.owner.getViewModel().onEvent(new GenreToggled(s));
                return Unit.INSTANCE;
            }
        }
    }
}
