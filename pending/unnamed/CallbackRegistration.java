/*
 * Keeps the given registry and, when constructed, adds itself to the host's observer list so the
 * host can call it back as a HostObserver.
 */
package unnamed;

import java.util.HashMap;

public final class CallbackRegistration implements HostObserver {
    public final TypeRegistry dispatcher;
    public static final HashMap instancesByKey = new HashMap();
    public static final HashMap instancesByName = new HashMap();

    public CallbackRegistration(TypeRegistry dispatcher, ObserverHost lifecycle) {
        this.dispatcher = dispatcher;
        lifecycle.observers.add(this);
    }
}
