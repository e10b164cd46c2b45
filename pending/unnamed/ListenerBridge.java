/*
 * Adds nothing to BaseListener and only passes the source to its constructor.
 */
package unnamed;

public final class ListenerBridge extends BaseListener {
  public ListenerBridge(ListenerSource source) {
    super(source);
  }
}
