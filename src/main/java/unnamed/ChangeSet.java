package unnamed;

import java.util.List;

/** The document changes one sync produced, for the views to show. */
public final class ChangeSet {
    public final List changes;

    public ChangeSet(List changes) {
        // The list is kept by reference, not copied, so later changes to it show here.
        this.changes = changes;
    }
}
