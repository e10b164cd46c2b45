/*
 * Declares callbacks for list item add, attach, bind, update and remove, plus clear and detach.
 */
package unnamed;

public interface Callbacks {
    void addItem(ListItem item);

    void clear();

    void attachItem(ListItem item);

    void bindItem(ListItem item);

    void removeItem(ListItem item);

    void detach();

    void updateItem(ListItem item);
}
