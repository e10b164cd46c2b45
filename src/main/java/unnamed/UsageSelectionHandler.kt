package unnamed

/** Delete-all of the storage list: every download listed is deleted, then the list is loaded again. */
class UsageSelectionHandler(
    private val fragment: StorageManageFragment,
    private val downloads: List<UsagePair>,
    private val adapter: IllustrationAdapter,
) {
    fun onClick() {
        // One list for all downloads, holding each download's manga id.
        adapter.dispatcher.invoke(ArrayList<Any?>(downloads.map { it.value }))
        // CoroutineTask's job 5 empties the rows and reloads the list; it doesn't suspend, so it
        // runs here on the main thread, and the list learns of the emptied rows at once.
        CoroutineTask(adapter, fragment, null, 5).invokeSuspend(Unit)
        // Redraws every row, since the reload doesn't report its changes item by item.
        adapter.notifyDataSetChanged()
    }
}
