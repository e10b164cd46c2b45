package unnamed;

/**
 * An activity-retained binding with no dependencies and no state.
 */
public final class NoOpProvider {
}
