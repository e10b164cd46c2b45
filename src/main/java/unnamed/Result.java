package unnamed;

/**
 * The persisted state of this app installation's registration: its id (fid), registration
 * status (an int enum, 1-based), tokens and their lifetimes, and the last error.
 */
public final class Result {
    public final String fid;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    /**
     * Seconds since the epoch when the token was issued. Together with expiresInSecs it fixes when
     * the token lapses: one issued at 1000 with 3600 lapses at 4600.
     */
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public Result(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs,
                  long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
