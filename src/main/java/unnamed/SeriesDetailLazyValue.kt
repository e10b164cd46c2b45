package unnamed

import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide

/**
 * Lazy values of the detail screen, by kind: 0 its view model, 1 the image loader of the featured
 * cover, 2 the recommendations row adapter, 3 the more-volumes row adapter.
 */
class SeriesDetailLazyValue(
    private val fragment: SeriesDetailFragment,
    private val kind: Int
) : () -> Any {

    /**
     * Every kind but 0 and 1 gives a new MangaCoverAdapter. The view model is scoped to the
     * fragment.
     */
    override fun invoke(): Any = when (kind) {
        0 -> ViewModelProvider(fragment)[SeriesDetailViewModel::class.java]
        1 -> Glide.with(fragment)
        else -> MangaCoverAdapter(fragment)
    }
}
