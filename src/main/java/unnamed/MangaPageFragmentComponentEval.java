package unnamed;

/**
 * Marks the fragment component that MangaPageFragment takes its page loader from.
 */
public interface MangaPageFragmentComponentEval {
}
