package unnamed;

/**
 * Implemented by the app component: VizApp reads its services from the component behind this type.
 */
public interface VizAppInjector {
}
