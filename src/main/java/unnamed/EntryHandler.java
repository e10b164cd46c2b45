package unnamed;

/**
 * What a ProviderList hands out for a type; see HandlerEntry.
 */
public interface EntryHandler {
}
