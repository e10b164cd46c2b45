/*
 * Value type pairing an optional org id with a list of files, giving equality, hashing and a
 * readable form over both fields.
 */
package unnamed;

import java.util.List;

public final class FilesPayload extends AbstractFilesPayload {
    public final List files;
    public final String orgId;

    public FilesPayload(final String orgId, final List files) {
        this.files = files;
        this.orgId = orgId;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AbstractFilesPayload) {
            final FilesPayload other = (FilesPayload) o;
            final String otherOrgId = other.orgId;
            final List otherFiles = other.files;
            // Files are compared with List.equals, so element order matters; a null orgId matches
            // only another null orgId.
            if (this.files.equals(otherFiles)) {
                final String orgId = this.orgId;
                if (orgId == null ? otherOrgId == null : orgId.equals(otherOrgId)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The files hash is XORed with 0xF4243 and multiplied by 1000003, then the org id hash, or
        // 0 when it is null, is XORed in.
        final int hashCode = (this.files.hashCode() ^ 0xF4243) * 1000003;
        final String orgId = this.orgId;
        return hashCode ^ (orgId == null ? 0 : orgId.hashCode());
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("FilesPayload{files=");
        sb.append(this.files);
        sb.append(", orgId=");
        return SqlBuilder.appendLast(sb, this.orgId, "}");
    }
}
