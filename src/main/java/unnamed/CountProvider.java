/*
 * Exposes a single integer count through its one method, getCount.
 */
package unnamed;

public interface CountProvider {

    int getCount();
}
