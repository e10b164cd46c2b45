package unnamed

/** The outcome of a load: a success, a failure, or a state in between. */
interface Outcome

/** A load that succeeded with its value. */
class SuccessResult(@JvmField val value: Any?) : Outcome

/** A load that failed with its error. */
class FailureResult(@JvmField val error: Throwable) : Outcome
