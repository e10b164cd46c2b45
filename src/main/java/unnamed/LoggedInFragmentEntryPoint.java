package unnamed;

/**
 * What the component of the logged-in fragment provides it; the fragment takes its view models
 * from the view-model factory, so nothing is injected into it.
 */
public interface LoggedInFragmentEntryPoint {
}
