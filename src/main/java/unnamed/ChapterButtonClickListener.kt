package unnamed

import android.view.View

/**
 * Click on the featured manga's second button: with onBuy it buys the manga, without it reads
 * (previews) it.
 */
class ChapterButtonClickListener(
    private val onRead: (ChapterDetails) -> Unit,
    private val chapter: ChapterDetails,
    private val onBuy: ((ChapterDetails) -> Unit)? = null
) : View.OnClickListener {

    override fun onClick(view: View) {
        // When onBuy is set, this button never calls onRead.
        val buy = onBuy
        if (buy != null) buy(chapter) else onRead(chapter)
    }
}
