package unnamed;

import javax.inject.Provider;

/** The transport runtime's components; runtimeProvider gives the one runtime. */
public final class RuntimeComponent {
    /**
     * The builder's provider creates the runtime once and returns it on every get.
     */
    public final Provider<TransportRuntime> runtimeProvider;

    public RuntimeComponent(Provider<TransportRuntime> runtimeProvider) {
        this.runtimeProvider = runtimeProvider;
    }
}
