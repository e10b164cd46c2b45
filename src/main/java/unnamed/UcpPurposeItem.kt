package unnamed

import android.os.Parcelable
import androidx.fragment.app.FragmentActivity

/**
 * One purpose of the consent part's universal-consent list: its custom preferences, label,
 * description and its text colour, the purpose toggle's state, the listener of option choices
 * and the activity that shows the options dialog.
 */
class UcpPurposeItem(
    val customPreferences: ArrayList<Parcelable>,
    val label: String?,
    val description: String?,
    val descriptionTextColor: String?,
    val toggleState: Boolean,
    val selectionListener: Any?,
    val activity: FragmentActivity
)
