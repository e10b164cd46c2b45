package unnamed

/**
 * What FirestoreDataModelViewModel publishes: the app-wide status (cache, whose key is the status
 * of this app version), the signed-in user's data-model version (-1 when unreadable, null while no
 * user document is known), whether an upgrade of the user's data is running, the id of the user
 * document read (null until read) and the status messages by key.
 */
class DataModelState(
    @JvmField val cache: GlobalDataModel?,
    @JvmField val dataModelVersion: Int?,
    @JvmField val upgrading: Boolean,
    @JvmField val mangaIds: String?,
    @JvmField val messages: Map<Any, Any>?,
)
