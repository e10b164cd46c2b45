package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.viz.wsj.android.R

/**
 * The series rows of the storage list: each with its cover, title and size, and a delete button
 * (ClickHandler kind 0) that hands the manga ids of the series (pairs) to the dispatcher and takes
 * the row away (ReloadSuspend).
 */
class IllustrationAdapter(
    @JvmField val stats: ArrayList<ReadingStats>,
    @JvmField val pairs: List<UsagePair>,
    @JvmField val dispatcher: ActionDispatcher,
) : RecyclerView.Adapter<DownloadItemViewHolder>() {
    /** The rows shown; CoroutineTask's job 5 empties it when everything is deleted. */
    @JvmField
    val items: ArrayList<ReadingStats> = stats

    /**
     * items is the same list object as stats, so removing a row from one removes it from the
     * other.
     */
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DownloadItemViewHolder =
        DownloadItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.storage_list_item_view, parent, false))

    override fun onBindViewHolder(holder: DownloadItemViewHolder, position: Int) {
        val entry = items[position]
        holder.storageImage.setImage(R.drawable.loader_series, entry.key, entry.coverUrl)
        holder.storageImage.loadImage()
        holder.titleText.text = entry.title
        holder.sizeText.text = entry.formattedSize
        // Each bind gives the button a new listener with this row's current position, so a rebound
        // row never keeps a stale one.
        holder.deleteButton.setOnClickListener(ClickHandler(this, entry, position))
    }
}
