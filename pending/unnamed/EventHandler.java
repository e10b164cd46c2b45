/*
 * Subtype of EventCallback that adds no members of its own.
 */
package unnamed;

public interface EventHandler extends EventCallback {
}
