package unnamed;

/**
 * How far a failed call attempt got: processed by the server, refused before processing, dropped
 * by the client, or lost in transport (miscarried).
 */
public enum ErrorType {
    PROCESSED,
    REFUSED,
    DROPPED,
    MISCARRIED
}
