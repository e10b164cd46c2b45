package unnamed;

import java.net.URI;

/** Fetches the file behind a URI for an item position, saving it under a file name. */
public interface CancelCallback {
    void fetch(URI uri, int position, String fileName);
}
