package unnamed;

/**
 * Marks the fragment component that can inject ChapterListFragment.
 */
public interface ChapterListFragmentInjector {
}
