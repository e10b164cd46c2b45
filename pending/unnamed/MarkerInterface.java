package unnamed;

/**
 * Adds no members to MarkerBase. Implementing it only tags a type.
 */
public interface MarkerInterface extends MarkerBase {
}
