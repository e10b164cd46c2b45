package unnamed

/** The options of a remote call, as a retried call's description names them. */
class RequestOptions

/** Where a retried call's stream goes. */
class StreamTarget
