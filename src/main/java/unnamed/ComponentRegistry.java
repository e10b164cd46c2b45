/*
 * Copies the DatabaseFactory's primary and secondary maps into new HashMaps, so later changes to
 * the factory's maps don't show here.
 */
package unnamed;

import java.util.HashMap;

public final class ComponentRegistry {
    public final HashMap eventHandlers;
    public final HashMap pendingEvents;

    public ComponentRegistry(DatabaseFactory component) {
        eventHandlers = new HashMap((HashMap) component.primary);
        pendingEvents = new HashMap((HashMap) component.secondary);
    }
}
