package unnamed;

/**
 * The application an app event is logged for: its id and the access token of the user session,
 * null when there is none.
 */
public final class AppId {
    public final String accessToken;
    public final String id;

    public AppId(String accessToken, String id) {
        this.accessToken = accessToken;
        this.id = id;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof AppId)) {
            return false;
        }
        AppId that = (AppId) other;
        // Objects.equals treats two null tokens as equal, so sessionless AppIds with the same id
        // match.
        return java.util.Objects.equals(this.accessToken, that.accessToken) && java.util.Objects.equals(this.id, that.id);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps AppId usable as a map key.
        return java.util.Objects.hash(this.accessToken, this.id);
    }
}
