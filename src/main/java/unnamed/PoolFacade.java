package unnamed;

/**
 * What a load balancer asks of its channel: resolve the server names again, and use a new state
 * and picker.
 */
public interface PoolFacade {
    void refreshNameResolution();

    /**
     * The state and the picker arrive together; calls made after this are picked by the new
     * picker.
     */
    void updateBalancingState(ConnectivityState state, Picker picker);
}
