package unnamed

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The default item animator with its queues open: holders put in pendingAdditions fade in and
 * those in pendingRemovals fade out when the pending animations run.
 */
class ItemAnimatorImpl : DefaultItemAnimator() {
    val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()

    /** Ends whatever animation the holder's view is running. */
    fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // The view's animation is cancelled first, and then endAnimation reports the end.
        holder.itemView.animate().cancel()
        endAnimation(holder)
    }

    /**
     * Queued holders go to the parent's animateRemove and animateAdd, removals first, before the
     * parent runs its own pending work.
     */
    override fun runPendingAnimations() {
        pendingRemovals.forEach { super.animateRemove(it) }
        pendingAdditions.forEach { super.animateAdd(it) }
        // Cleared so the next pass does not queue these holders a second time.
        pendingRemovals.clear()
        pendingAdditions.clear()
        super.runPendingAnimations()
    }
}
