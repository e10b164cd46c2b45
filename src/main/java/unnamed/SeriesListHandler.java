/*
 * Applies one kind of observed value to the owner fragment, chosen by kind: favorite ids from a
 * query snapshot, search text, a loading flag for the menu item, list content with sections, or a
 * record for the no-content state. Every branch writes into the fragment, its adapter or its
 * views, and returns m95.a. Kind 3 rebuilds the adapter's header maps in one pass, and the default
 * branch needs the fragment's binding to exist.
 */
package unnamed;

import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class SeriesListHandler implements Function1 {
    public final int kind;
    public final SeriesListFragment owner;

    public SeriesListHandler(SeriesListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            // Replaces the adapter's favorites with the snapshot's document ids in snapshot order;
            // an empty snapshot gives an empty list.
            case 0: {
                QuerySnapshot snapshot = (QuerySnapshot) value;
                SeriesListFragment fragment = this.owner;
                Log.i(fragment.getLogTag(), "handleFavorites:");
                ArrayList favorites = new ArrayList();
                Iterator iterator = (Iterator) snapshot.iterator();

                for (;iterator.hasNext();) {
                    favorites.add(((DocumentSnapshot) iterator.next()).getId());
                }

                favorites.toString();
                SeriesListAdapter adapter = fragment.getAdapter();
                adapter.favorites = favorites;
                adapter.h();
                // Only in the favorites list context are the ids also sent to the view model, as
                // an array read back from the adapter.
                if ("SERIES_LIST_EXTRA_CONTEXT_FAVORITES".equals(fragment.getListContext())) {
                    fragment.getViewModel().onAction(new SetFavoritesAction((String[]) ((Collection) fragment.getAdapter().favorites).toArray(new String[0])));
                }

                return m95.a;
            }
            case 1: {
                String searchText = (String)value;
                p72.f(searchText);
                // When bv4.d0 is true for the text, the adapter keeps its previous searchText.
                if (!bv4.d0(searchText)) {
                    SeriesListFragment fragment = this.owner;
                    fragment.getAdapter().searchText = searchText;
                }

                return m95.a;
            }
            case 2: {
                Boolean loading = (Boolean)value;
                SeriesListFragment fragment = this.owner;
                // Nothing happens until the fragment holds a factory pair; the menu item is hidden
                // while loading is true and shown when it is false.
                kotlin.Pair factory = fragment.factory;
                if (factory != null) {
                    boolean visible = !loading;
                    Payload payload = (Payload)factory.getSecond();
                    MenuItem menuItem = payload.menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(visible);
                    }
                }

                return m95.a;
            }
            case 3: {
                SeriesListContent content = (SeriesListContent)value;
                List sections = content.seriesSections;
                List wrappers = content.seriesWrappers;
                SeriesListFragment fragment = this.owner;
                int position = 0;
                // The index bar shows only for an unsectioned list of more than six items; e.g. 7
                // items and no sections shows it, while any section hides it.
                if (sections.isEmpty()) {
                    fragment.getRecyclerView().setIndexBarVisibility(wrappers.size() > 6);
                } else {
                    fragment.getRecyclerView().setIndexBarVisibility(false);
                }

                SeriesListAdapter adapter = fragment.getAdapter();
                List seriesSections = content.seriesSections;
                List itemSectionByDataPosition = content.itemSectionByDataPosition;
                p72.i(wrappers, "seriesWrappers");
                p72.i(seriesSections, "seriesSections");
                p72.i(itemSectionByDataPosition, "itemSectionByDataPosition");
                // Both maps are emptied first, so no position from earlier content survives.
                HashMap headers = adapter.headers;
                headers.clear();
                HashMap headerIndexes = adapter.headerIndexes;
                headerIndexes.clear();
                adapter.items = wrappers;
                int lastSection = -1;

                // Each entry is the section of the data item at that position. A header is added
                // only when the section exceeds the highest one seen, so each section must arrive
                // as one run in ascending order.
                for (Object entry : itemSectionByDataPosition) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }

                    int section = ((Number)entry).intValue();
                    // Each section adds one header row before its items.
                    int adapterPosition = position + section;
                    // e.g. sections [0,0,1] put a header at 0, items at 1 and 2, a header at 3 and
                    // the last item at 4, and headerIndexes then maps 1 to 0, 2 to 1 and 4 to 2.
                    if (section > lastSection) {
                        headers.put(adapterPosition, seriesSections.get(section));
                        lastSection = section;
                    }

                    // Steps past the section's header row to the item's own row, which
                    // headerIndexes maps back to the data position.
                    adapterPosition++;
                    headerIndexes.put(adapterPosition, position);
                    position = nextPosition;
                }

                adapter.h();
                // Once content loads, the menu item is shown whatever the last loading flag was.
                kotlin.Pair factory = fragment.factory;
                if (factory != null) {
                    MenuItem menuItem = ((Payload) factory.getSecond()).menuItem;
                    if (menuItem != null) {
                        menuItem.setVisible(true);
                    }
                }

                return m95.a;
            }
            default: {
                ItemRecord record = (ItemRecord) value;
                boolean showNoContent = record.showNoContent;
                String message = record.noContentMessage;
                SeriesListFragment fragment = this.owner;
                // Title and message are written only in the no-content state; otherwise the views
                // keep their previous text.
                if (showNoContent) {
                    TextView title = fragment.noContentTitle;
                    if (title != null) {
                        title.setText(record.noContentTitle);
                    }

                    // When bv4.d0 is true for the message, messageText keeps its current text.
                    if (!bv4.d0(message)) {
                        FragmentSeriesListBinding binding = fragment.binding;
                        // A null binding ends in a throw, so this path needs the view binding to
                        // exist.
                        if (binding != null) {
                            ((MaterialTextView) binding.messageText).setText(message);
                        } else {
                            p72.F("binding");
                            throw null;
                        }
                    }
                }

                // 0 is View.VISIBLE and 8 is View.GONE. Each view is skipped when the fragment
                // holds no reference to it.
                View view = fragment.noContentButton;
                int visibility;
                if (view != null) {
                    if (record.showNoContentButton) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    view.setVisibility(visibility);
                }

                view = fragment.noContentLayout;
                if (view != null) {
                    if (showNoContent) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    view.setVisibility(visibility);
                }

                // contentLayout gets the opposite visibility of noContentLayout, so only one of
                // them is visible when both exist.
                view = fragment.contentLayout;
                if (view != null) {
                    if (showNoContent) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }

                    view.setVisibility(visibility);
                }

                view = fragment.loginButton;
                if (view != null) {
                    if (record.showLoginButton) {
                        visibility = 0;
                    } else {
                        visibility = 8;
                    }

                    view.setVisibility(visibility);
                }

                FragmentSeriesListBinding binding = fragment.binding;
                if (binding != null) {
                    // messageText is visible only when there is a message and the no-content state
                    // is on.
                    if (!bv4.d0(message)) {
                        if (showNoContent) {
                            visibility = 0;
                        } else {
                            visibility = 8;
                        }
                    } else {
                        visibility = 8;
                    }

                    ((MaterialTextView) binding.messageText).setVisibility(visibility);
                    // A hash match is confirmed with equals. Downloads and purchases get their own
                    // query contexts, while favorites, any other context and any string that
                    // merely shares a hash all get BROWSE.
                    switch (record.listContext.hashCode()) {
                        case -788452429:
                            if (record.listContext.equals("SERIES_LIST_EXTRA_CONTEXT_DOWNLOADS")) {
                                fragment.getAdapter().queryContext = SeriesQueryContext.DOWNLOADS;
                                break;
                            }

                            fragment.getAdapter().queryContext = SeriesQueryContext.BROWSE;
                            break;
                        case 402292314:
                            if (record.listContext.equals("SERIES_LIST_EXTRA_CONTEXT_PURCHASES")) {
                                fragment.getAdapter().queryContext = SeriesQueryContext.PURCHASES;
                                break;
                            }

                            fragment.getAdapter().queryContext = SeriesQueryContext.BROWSE;
                            break;
                        case 408571167:
                            if (record.listContext.equals("SERIES_LIST_EXTRA_CONTEXT_FAVORITES")) {
                                fragment.getAdapter().queryContext = SeriesQueryContext.BROWSE;
                            } else {
                                fragment.getAdapter().queryContext = SeriesQueryContext.BROWSE;
                            }
                            break;
                        default:
                            fragment.getAdapter().queryContext = SeriesQueryContext.BROWSE;
                    }

                    return m95.a;
                } else {
                    p72.F("binding");
                    throw null;
                }
            }
        }
    }
}
