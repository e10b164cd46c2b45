package unnamed;

import java.util.Date;

/** The signed-in SDK user's access token and when it expires (DEFAULT_EXPIRATION when it does not). */
public final class AccessTokenInfo {
    /**
     * No current time is after this date, so isExpired is never true for it.
     */
    public static final Date DEFAULT_EXPIRATION = new Date(Long.MAX_VALUE);
    public final String token;
    public final String applicationId;
    public final Date expires;

    public AccessTokenInfo(String token, String applicationId, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.expires = expires;
    }

    /**
     * Strictly after: at exactly expires the token still counts as valid. expires must not be null
     * here.
     */
    public boolean isExpired() {
        return new Date().after(expires);
    }
}
