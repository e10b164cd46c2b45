package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A genre chip of the home genre row; R.layout.component_home_genre_chip is inflated into it. */
class GenreChipView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Set after inflating; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ComponentHomeGenreChipBinding
}
