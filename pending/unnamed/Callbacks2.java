/*
 * Marker interface that adds no members to BaseCallbacks.
 */
package unnamed;

public interface Callbacks2 extends BaseCallbacks {
}
