package unnamed;

/**
 * Injection of the home scroller fragment through its fragment component; the fragment takes its
 * view model from Hilt's factory and has no injected fields.
 */
public interface HomeScrollerFragment_GeneratedInjector {
    /**
     * Does nothing by default, since the fragment has no fields to inject.
     */
    default void injectHomeScrollerFragment(HomeScrollerFragment fragment) {
    }
}
