/*
 * Abstract base that implements ResultListener and adds no members of its own.
 */
package unnamed;

public abstract class AbstractListenerBase implements ResultListener {
}
