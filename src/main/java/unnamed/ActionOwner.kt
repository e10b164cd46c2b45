package unnamed

/**
 * Something that holds one pending action: SuspendTask either performs the action or finishes the
 * owner instead.
 */
interface ActionOwner {
    /**
     * The action SuspendTask performs unless it finishes the owner instead.
     */
    val action: Action

    fun finish()

    fun interface Action {
        fun perform()
    }
}
