package unnamed;

/**
 * Marks the fragment component that can inject SeriesDetailFragment.
 */
public interface SeriesDetailFragmentInjector {
}
