package unnamed;

/**
 * The registration is complete and the new user is logged in.
 */
public final class SignupFinishedEvent implements RegisterEvent {
    /**
     * The one instance; the private constructor allows no other.
     */
    public static final SignupFinishedEvent instance = new SignupFinishedEvent();

    private SignupFinishedEvent() {
    }
}
