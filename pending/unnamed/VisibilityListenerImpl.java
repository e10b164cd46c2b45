/*
 * Flushes the pending work of every listener in each active session when visibility turns off.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class VisibilityListenerImpl implements VisibilityListener {
  public static final AtomicReference pendingListener = new AtomicReference();

  @Override
  public final void onVisibilityChanged(boolean visible) {
    // The registry lock is held for the whole walk, and the session values are copied into a list
    // so the loop iterates over a fixed snapshot.
    synchronized (SessionRegistryEntry.LOCK) {
      for (SessionRegistryEntry entry : new ArrayList<>(SessionRegistryEntry.SESSIONS.values())) {
        if (entry.isActive.get()) {
          for (SessionListener listener : (CopyOnWriteArrayList<SessionListener>) entry.listeners) {
            SessionRegistryEntry session = listener.session;
            // Only a change to not visible triggers a flush; becoming visible does nothing.
            if (!visible) {
              PendingFlushTask oldTask = (PendingFlushTask) session.pendingFlush.get();
              oldTask.flush();
            }
          }
        }
      }
    }
  }
}
