package unnamed;

/**
 * Which manga of a series to load: chapters or volumes (graphic novels).
 */
public enum LoadType {
    /**
     * Renaming a constant changes what LoadAction's toString prints.
     */
    CH,
    GN
}
