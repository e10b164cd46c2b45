package unnamed;

/** The reader's page selector, as the reader names it: the ReaderCallback of the given kind. */
public class PageSelector extends ReaderCallback {
    /**
     * Host and kind go unchanged to ReaderCallback.
     */
    public PageSelector(Object host, int kind) {
        super(host, kind);
    }
}
