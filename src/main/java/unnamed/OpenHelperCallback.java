package unnamed;

/** The schema callback that an open helper factory (OpenHelperFactory.create) is given. */
public abstract class OpenHelperCallback extends DatabaseOpenDelegate {
    /**
     * Version and both identity hashes go unchanged to DatabaseOpenDelegate.
     */
    protected OpenHelperCallback(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
