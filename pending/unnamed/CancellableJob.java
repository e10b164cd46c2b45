/*
 * Job interface exposing its parent TaskJob and a callback for cancelled children.
 */
package unnamed;

public interface CancellableJob extends TaskRunner2 {
    TaskJob getParent();

    boolean childCancelled(Throwable th);
}
