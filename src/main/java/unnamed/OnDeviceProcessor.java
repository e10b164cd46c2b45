package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Processing of app events on the device. It is available only once a processing service has been
 * bound; implicit events are passed on only when their name is allowed.
 */
public final class OnDeviceProcessor {
    public static final OnDeviceProcessor INSTANCE = new OnDeviceProcessor();
    /**
     * Each single call is synchronized, but iterating the set still needs a lock on the set
     * itself.
     */
    public static final Set<String> allowedEvents = Collections.synchronizedSet(new HashSet<>());
    /**
     * Starts false, so processing stays off until setAvailable(true) is called.
     */
    private static volatile boolean available;

    private OnDeviceProcessor() {
    }

    public static boolean isAvailable() {
        return available;
    }

    public static void setAvailable(boolean isAvailable) {
        available = isAvailable;
    }
}
