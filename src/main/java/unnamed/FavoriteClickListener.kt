package unnamed

import android.view.View
import com.google.android.material.button.MaterialButton
import com.viz.wsj.android.R

/**
 * Add-favourite button: a click flips the state shown on the button and hands the new state to
 * onToggle, which stores it.
 */
class FavoriteClickListener(
    private var isFavorite: Boolean,
    private val button: MaterialButton,
    private val onToggle: (Boolean) -> Any?
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The state flips first, so the label, the icon and onToggle all see the new state.
        isFavorite = !isFavorite
        button.text = if (isFavorite) "Favorited" else "Add Favorite"
        button.setIconResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_open)
        // The result of onToggle is ignored.
        onToggle(isFavorite)
    }
}
