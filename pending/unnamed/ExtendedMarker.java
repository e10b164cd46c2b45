/*
 * Marker interface that extends ExtensionBase and adds no members of its own.
 */
package unnamed;

public interface ExtendedMarker extends ExtensionBase {}
