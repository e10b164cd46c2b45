package unnamed;

/**
 * The owner of a set of sessions that are tracked by identity.
 */
public interface SessionHolder {
}
