package unnamed

/** The items shown by the storage screen's list; CoroutineTask's job 5 empties it before a refresh. */
class IllustrationAdapter {
    @JvmField
    val items = ArrayList<Any?>()
}
