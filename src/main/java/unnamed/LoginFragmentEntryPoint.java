package unnamed;

/**
 * What the component of the log-in fragment provides it; the fragment takes its view model from
 * its activity, so nothing is injected into it.
 */
public interface LoginFragmentEntryPoint {
}
