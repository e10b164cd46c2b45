package unnamed;

import java.util.ArrayList;

/** The listeners of one query view, changed and walked under lock. */
public final class ListenerRegistry {
    /**
     * listeners is public, so code that walks it must hold lock too, as add and remove do.
     */
    public final Object lock = new Object();
    public final ArrayList<ViewEventListener> listeners = new ArrayList<>();

    public void add(ViewEventListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    public void remove(ViewEventListener listener) {
        synchronized (lock) {
            // Removes the first equal entry only; a listener added twice is still registered once.
            listeners.remove(listener);
        }
    }
}
