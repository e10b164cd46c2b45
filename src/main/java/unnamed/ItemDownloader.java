package unnamed;

/** Downloads the item at a position. */
public interface ItemDownloader {
    /**
     * Only a position is passed; implementors look up the item from it.
     */
    void downloadItem(int position);
}
