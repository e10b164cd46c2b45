/*
 * Exposes the snapshot source held by its base builder; clone delegates to the inherited copy
 * method.
 */
package unnamed;

public final class SnapshotRef extends BaseBuilder implements SourceProvider {
    @Override
    public final SnapshotSource getSource() {
        return source;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public SnapshotRef(final SnapshotSource snapshotSource) {
        super(snapshotSource);
    }
}
