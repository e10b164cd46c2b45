package unnamed;

import java.util.List;

/**
 * One answer of the remote store to a running query: the documents it sent and when they were
 * read.
 */
public final class ShareSheetController38 {
    public final List<Object> documents;
    public final long readTimeMillis;

    /**
     * The documents list is kept as given, not copied.
     */
    public ShareSheetController38(List<Object> documents, long readTimeMillis) {
        this.documents = documents;
        this.readTimeMillis = readTimeMillis;
    }
}
