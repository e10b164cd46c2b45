/*
 * Value object requesting that metadata with a given id be loaded, with a remote flag. Two
 * requests are equal when both the flag and the id match, the hash combines the same two fields,
 * and toString prints both.
 */
package unnamed;

public final class LoadMetadataRequest extends MetadataRequest {
    public final boolean remote;
    public final String metadataId;

    public LoadMetadataRequest(String id, boolean remote) {
        // The id must be non-null, which lets hashCode call id.hashCode without a check.
        Checks.checkNotNullParameter(id, "id");
        this.remote = remote;
        this.metadataId = id;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoadMetadataRequest)) {
            return false;
        }
        LoadMetadataRequest that = (LoadMetadataRequest) other;
        if (this.remote != that.remote) {
            return false;
        }
        return Checks.areEqual(this.metadataId, that.metadataId);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are Java's Boolean hash values for true and false. For example,
        // remote=true with an id hash of h gives 1231 * 31 + h.
        int n = this.remote ? 1231 : 1237;
        return n * 31 + this.metadataId.hashCode();
    }

    @Override
    public final String toString() {
        return "LoadMetadata(remote=" + this.remote + ", id=" + this.metadataId + ")";
    }
}
