/*
 * A List that also takes observers and offers snapshot and read-only views.
 */
package unnamed;

import java.util.List;

public interface ObservableList extends List
{
    void addObserver(ListObserver observer);
    List snapshot();
    ObservableList readOnlyView();
    Object getItem(int position);
}
