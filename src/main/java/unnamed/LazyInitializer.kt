package unnamed

import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Lazy values of the chapter list, by kind: 0 its layout manager, 1 the chapter adapter, 2 the
 * recommended-series adapter, 3 both adapters one after the other.
 */
class LazyInitializer(
    private val fragment: ChapterListFragment,
    private val kind: Int
) : () -> Any {

    /**
     * Every kind other than 0-2 builds the concatenation, which reads the fragment's chapter
     * adapter and listLazy.
     */
    override fun invoke(): Any = when (kind) {
        0 -> LinearLayoutManager(fragment.requireContext())
        1 -> ChapterListAdapter()
        2 -> RecommendedSeriesAdapter(fragment)
        else -> ConcatAdapter(
            fragment.chapterListAdapter,
            fragment.listLazy.value as RecommendedSeriesAdapter
        )
    }
}
