package unnamed;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Kill switches: a feature of an application that was switched off (the switch is on) stops.
 */
public final class KillSwitch {
    private static final Set<String> switchedOn = ConcurrentHashMap.newKeySet();

    private KillSwitch() {
    }

    /** True when the switch is on; defaultValue when nobody set it. */
    public static boolean isEnabled(String name, String applicationId, boolean defaultValue) {
        // The key is "name/applicationId". A switch that is set wins even when defaultValue is
        // false.
        return switchedOn.contains(name + "/" + applicationId) || defaultValue;
    }
}
