package unnamed;

/**
 * One step of the schema from startVersion to endVersion; kind names the step. The open helper
 * runs steps only when they chain from the file's version up to the current one. The steps kept
 * here end at version 7 while the schema is at 9, so they never form such a chain: a file from
 * an older version has its tables dropped and created again instead.
 */
public final class IndexedMigration {
    public final int startVersion;
    public final int endVersion;
    public final int kind;

    /**
     * kind only labels the step in the error message.
     */
    public IndexedMigration(int startVersion, int endVersion, int kind) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
        this.kind = kind;
    }

    public void migrate(SqlDatabase db) {
        // Every step throws. None is expected to run, since no chain of these steps reaches the
        // current version.
        throw new IllegalStateException("No schema change is recorded for migration " + startVersion + " -> " + endVersion
                + " (step " + kind + ")");
    }
}
