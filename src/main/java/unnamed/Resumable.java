package unnamed;

/**
 * Work that is suspended and waits to be resumed with a result.
 */
public interface Resumable {
}
