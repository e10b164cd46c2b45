package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The server's answer to one write: the version it was applied at and the results of field transforms. */
public final class WriteOutcome {
    public final Version version;
    public final List transformResults;

    public WriteOutcome(Version version, List transformResults) {
        this.version = version;
        // A null list becomes an empty one, so transformResults is never null.
        this.transformResults = transformResults == null ? new ArrayList() : transformResults;
    }
}
