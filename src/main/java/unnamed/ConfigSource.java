package unnamed;

/**
 * Where a set of configuration values came from.
 */
public interface ConfigSource {
}
