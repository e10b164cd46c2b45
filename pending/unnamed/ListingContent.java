/*
 * Listing source that reports whether it has loaded and exposes its entries.
 */
package unnamed;

import java.util.List;

public interface ListingContent extends SessionHolder, ControlSurface, ListingSource {
    boolean isLoaded();

    List getEntries();
}
