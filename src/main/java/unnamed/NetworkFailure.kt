package unnamed

/** A request failed because the network could not be reached. */
class NetworkFailure {
    /**
     * These failure classes hold no data, so every instance prints the same fixed text.
     */
    override fun toString() = "NetworkFailure"
}

/** A request failed because the server did not answer in time. */
class TimeoutFailure {
    override fun toString() = "TimeoutFailure"
}

/** Thrown when a request cannot reach the network. */
class NetworkError(message: String? = null) : Exception(message)

/** Thrown when a request runs out of time. */
class TimeoutError(message: String? = null) : Exception(message)
