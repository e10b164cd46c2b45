package unnamed;

/** A selectable row's binding: onSelect takes the row's item when it is clicked (ClickActionListener kind 16). */
public class ItemBinding {
    /**
     * This starts null, since no constructor here sets it.
     */
    public DatabaseTask onSelect;
}
