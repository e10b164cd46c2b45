package unnamed;

/**
 * One registration in a ProviderList: the handler serves the given type and its subtypes.
 */
public final class HandlerEntry {
    /**
     * Matches this type and its subtypes, not only the exact class.
     */
    public final Class type;
    public final EntryHandler handler;

    public HandlerEntry(Class type, EntryHandler handler) {
        this.type = type;
        this.handler = handler;
    }
}
