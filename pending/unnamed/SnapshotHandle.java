/*
 * Exposes the snapshot source held by its base builder; clone returns whatever the inherited copy
 * method builds.
 */
package unnamed;

public final class SnapshotHandle extends BaseBuilder implements SourceProvider {
    @Override
    public final SnapshotSource getSource() {
        return source;
    }

    @Override
    public final Object clone() {
        return this.copy();
    }

    public SnapshotHandle(final SnapshotSource snapshotSource) {
        super(snapshotSource);
    }
}
