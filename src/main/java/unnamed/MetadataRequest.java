package unnamed;

/**
 * A request of the reader to load the metadata (size and link areas) of a manga's pages.
 */
public abstract class MetadataRequest {
}
