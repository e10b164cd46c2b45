/*
 * Immutable pair of a connectivity state and a call status, compared on both fields. The status
 * must be non-null, and toString shows it only when it is not OK.
 */
package unnamed;

public final class ConnectivityStateInfo {
    public final ConnectivityState state;
    public final CallStatus status;

    public ConnectivityStateInfo(ConnectivityState state, CallStatus status) {
        this.state = state;
        Checks.checkNotNull(status, "status is null");
        this.status = status;
    }

    public static ConnectivityStateInfo ofState(ConnectivityState state) {
        // TRANSIENT_FAILURE is refused here, so that state is never paired with the OK status.
        Checks.checkArgument("state is TRANSIENT_ERROR. Use forError() instead", state != ConnectivityState.TRANSIENT_FAILURE);
        return new ConnectivityStateInfo(state, CallStatus.OK);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ConnectivityStateInfo)) {
            return false;
        }
        ConnectivityStateInfo connectivityStateInfo = (ConnectivityStateInfo) obj;
        if (java.util.Objects.equals(this.state, connectivityStateInfo.state) && this.status.equals(connectivityStateInfo.status)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.state.hashCode() ^ this.status.hashCode();
    }

    @Override
    public final String toString() {
        CallStatus status = this.status;
        boolean ok = status.isOk();
        ConnectivityState state = this.state;
        if (ok) {
            return state.toString();
        }
        // Example: TRANSIENT_FAILURE with a non-OK status prints as the state followed by that
        // status in parentheses.
        return state + "(" + status + ")";
    }
}
