package unnamed;

/**
 * Account screen action: the user pressed back where back leaves the account flow.
 */
public final class AccountBackAction {
    /**
     * The only instance; compare by identity.
     */
    public static final AccountBackAction INSTANCE = new AccountBackAction();

    private AccountBackAction() {
    }

    @Override
    public String toString() {
        return "AccountBackAction";
    }
}
