package unnamed;

/**
 * Marks an object that names where data came from; its toString gives the name.
 */
public interface SourceTag {
}
