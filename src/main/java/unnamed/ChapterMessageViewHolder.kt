/*
 * Binds a ChapterDetails item into the ChapterMessageComponent serving as this holder's view.
 */
package unnamed

import android.view.View

class ChapterMessageViewHolder(view: View) : BaseViewHolder(view) {

  override fun bind(position: Int, item: Any) {
    (itemView as ChapterMessageComponent).bind(item as ChapterDetails)
  }
}
