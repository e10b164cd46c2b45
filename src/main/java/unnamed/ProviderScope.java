package unnamed;

/**
 * A component below the app component that owns providers built by ServiceProvider: the
 * activity-retained component (group 0) and the service component (group 1).
 */
public interface ProviderScope {
}
