package unnamed

class InitializerUpdater(
  val initializer: DataInitializer,
  val state: InitializationState,
  val dataHolder: DataHolder,
  val transformer: PreferenceFileHolder
) {

  /**
   * Applies [transform] to the current data while holding the lock and persists the result
   * when it differs from the current data.
   */
  suspend fun updateData(transform: PageLoadLambda): Any? {
    // The lock is taken before the try so the finally only unlocks a lock this call actually
    // holds.
    initializer.lock()
    try {
      if (state.isInitialized) {
        throw IllegalStateException(
          "InitializerApi.updateData should not be called after " +
            "initialization is complete."
        )
      }

      val currentData: Any? = dataHolder.value
      val newData = transform(currentData)
      // Compared against the held value, so an unchanged result skips persisting; persisting first
      // means a failed write leaves the held value untouched.
      if (newData != dataHolder.value) {
        transformer.persist(newData)
        dataHolder.value = newData
      }

      return dataHolder.value
    } finally {
      initializer.unlock(null)
    }
  }
}
