package unnamed;

/** Passes an app configuration on to whoever uses it. */
public interface AppConfigForwarder {
    /**
     * Receives the configuration to hand on; the implementation decides where it goes.
     */
    void forwardEvent(AppConfig appConfig);
}
