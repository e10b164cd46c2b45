/*
 * Immutable view state that records whether the user is logged in and is compared by that single
 * flag.
 */
package unnamed;

public final class LoginViewState {

    public final boolean loggedIn;

    public LoginViewState(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LoginViewState)) return false;
        LoginViewState state = (LoginViewState) obj;
        return this.loggedIn == state.loggedIn;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 match Boolean.hashCode, so equal states hash alike.
        return loggedIn ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "LoginViewState("
            + "loggedIn=" + this.loggedIn
            + ')';
    }
}
