package unnamed;

/**
 * A handle on the parent job that child work reports to.
 */
public interface ParentHandle {
}
