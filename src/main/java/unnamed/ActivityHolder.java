package unnamed;

import java.util.Date;

/**
 * A user's access token for an application, valid until it expires.
 */
public final class ActivityHolder {
    public final String token;
    public final String applicationId;
    /**
     * The moment the token stops being valid.
     */
    public final Date expires;

    public ActivityHolder(String token, String applicationId, Date expires) {
        this.token = token;
        this.applicationId = applicationId;
        this.expires = expires;
    }
}
