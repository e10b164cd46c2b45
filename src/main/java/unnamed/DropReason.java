package unnamed;

/** Why a logged event was dropped before upload (names as the backend spells them). */
public enum DropReason {
    /**
     * EventStore saves these by ordinal, so the order of the constants must not change.
     */
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD,
    CACHE_FULL,
    PAYLOAD_TOO_BIG,
    MAX_RETRIES_REACHED,
    INVALID_PAYLOD,
    SERVER_ERROR
}
