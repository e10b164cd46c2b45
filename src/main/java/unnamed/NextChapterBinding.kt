package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R

/** The read-next section: the next chapter's cover, title, release date and read button. */
class NextChapterBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val progress: DownloadWidgetBinding,
    @JvmField val cover: ImageView,
    @JvmField val button: MaterialButton,
    @JvmField val release: MaterialTextView,
    @JvmField val subtitle: MaterialTextView,
    @JvmField val heading: MaterialTextView
)
