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

/** The favourite section: its add-favourite button. */
class FavoriteSectionBinding(
    @JvmField val root: ConstraintLayout,
    @JvmField val favoriteButton: MaterialButton
)
