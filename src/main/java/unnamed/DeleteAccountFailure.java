package unnamed;

/**
 * Why deleting the account failed; each kind of failure is its own subclass.
 */
public abstract class DeleteAccountFailure {
}
