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

/** The featured manga: cover, title, author, description and the read, buy and download controls. */
class FeaturedMangaBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val download: DownloadWidgetBinding,
    @JvmField val coverImage: ImageView,
    @JvmField val priceButton: MaterialButton,
    @JvmField val priceSingleButton: MaterialButton,
    @JvmField val previewButton: MaterialButton,
    @JvmField val buyTheVolumeText: MaterialTextView,
    @JvmField val coverDescText: MaterialTextView,
    @JvmField val coverTitleText: MaterialTextView,
    @JvmField val volumeAuthorText: MaterialTextView
)
