package unnamed

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textview.MaterialTextView
import com.viz.wsj.android.R

/**
 * A message row of a chapter list (a manga row marked is_message): its title, and its description
 * below when it has one.
 */
class ChapterMessageComponent @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    MaterialTextView(context, attrs) {

    init {
        val padding = resources.getDimensionPixelSize(R.dimen.margin_medium)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Null and blank parts are dropped, so a message without a description shows only its title,
     * with no trailing newline.
     */
    fun bind(message: ChapterDetails) {
        // The description column is read into imageUrl.
        text = listOfNotNull(message.title, message.imageUrl).filter { it.isNotBlank() }.joinToString("\n")
    }
}
