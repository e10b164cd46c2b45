/*
 * Supplies the ProvidedItem for a given integer position.
 */
package unnamed;

public interface ItemProvider {
    ProvidedItem getItem(int position);
}
