package unnamed

/** Asks the manga detail screen to check whether the user should be asked for a review. */
object ReviewCheck
