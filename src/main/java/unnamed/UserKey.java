package unnamed;

/** A user of the local store: the uid, or null for the signed-out user. */
public final class UserKey {
    public final String uid;

    public UserKey(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserKey && Checks.areEqual(((UserKey) o).uid, uid);
    }

    @Override
    public int hashCode() {
        // The signed-out key hashes to 0; equal uids give equal hashes, as equals needs.
        return uid == null ? 0 : uid.hashCode();
    }
}
