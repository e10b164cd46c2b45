/*
 * Two boolean queries an implementer answers: whether it is visible and whether it is enabled.
 */
package unnamed;

public interface StateQuery {
    boolean isVisible();

    boolean isEnabled();
}
