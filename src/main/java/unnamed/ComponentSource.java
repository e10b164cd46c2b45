package unnamed;

/**
 * An Android object that builds and keeps its own component, from which its fields are injected.
 */
public interface ComponentSource {
    Object getComponent();
}
