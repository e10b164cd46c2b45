package unnamed

import android.app.Activity
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Starts the activity's postponed enter transition once the cover it shares has loaded, or has
 * failed to load.
 */
class CoverTransitionListener(
    private val activity: Activity,
    private val kind: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        // Starting on failure too keeps the activity from waiting with its enter transition
        // postponed and never shown.
        activity.startPostponedEnterTransition()
        // Returning false lets Glide go on with its own handling of the target.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        activity.startPostponedEnterTransition()
        return false
    }
}
