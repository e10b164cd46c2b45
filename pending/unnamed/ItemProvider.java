package unnamed;

public interface ItemProvider {
    ItemEntry getItem(int position);
}
