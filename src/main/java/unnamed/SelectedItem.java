package unnamed;

/** The item a selectable row holds (ItemHolder.item), handed to ItemBinding.onSelect when it is clicked. */
public class SelectedItem {
}
