package unnamed;

/**
 * The schema half of an OpenHelper that a generated database class supplies: its version and
 * identity hashes, the statements that create and drop its tables, and the schema check.
 */
public abstract class DatabaseOpenDelegate extends OpenHelper {
    /**
     * Version and both identity hashes go to OpenHelper unchanged.
     */
    protected DatabaseOpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
