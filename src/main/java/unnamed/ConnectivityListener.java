package unnamed;

/**
 * Told each time the connectivity monitor sees the network become reachable or unreachable.
 */
public interface ConnectivityListener {
    void accept(NetworkStatus status);
}
