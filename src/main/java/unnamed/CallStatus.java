package unnamed;

import java.util.Objects;

/**
 * The outcome of a remote call: a status code (0 is OK), an optional description and the cause.
 */
public final class CallStatus {
    public static final CallStatus OK = new CallStatus(0, null, null);
    /** The status of a call that failed for a reason the code does not name (UNKNOWN). */
    public static final CallStatus DEFAULT_ERROR = new CallStatus(2, null, null);

    public final int code;
    public final String description;
    public final Throwable cause;

    public CallStatus(int code, String description, Throwable cause) {
        this.code = code;
        this.description = description;
        this.cause = cause;
    }

    /**
     * Only code 0 counts as OK, whatever the description says.
     */
    public boolean isOk() {
        return this.code == 0;
    }

    /**
     * Returns a new status; an instance is never changed.
     */
    public CallStatus withDescription(String description) {
        return new CallStatus(this.code, description, this.cause);
    }

    public CallStatus withCause(Throwable cause) {
        return new CallStatus(this.code, this.description, cause);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CallStatus)) {
            return false;
        }
        CallStatus that = (CallStatus) other;
        // cause is left out of equality and hashing, so statuses that differ only in cause are
        // equal.
        return this.code == that.code && Objects.equals(this.description, that.description);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.code, this.description);
    }

    @Override
    public String toString() {
        return "Status{code=" + this.code + ", description=" + this.description + ", cause=" + this.cause + "}";
    }
}
