package unnamed

import kotlinx.coroutines.CoroutineScope

class DelegatingSuspendLambda<T>(
  private val block: suspend (Any?) -> T,
  private val value: Any?
) {

  /**
   * Without a captured value, invoke() passes null to the block.
   */
  constructor(block: suspend (Any?) -> T) : this(block, null)

  // runs the block with the given scope and drops its result
  suspend operator fun invoke(scope: CoroutineScope) {
    block(scope)
  }

  // runs the block with the captured value and returns its result
  suspend operator fun invoke(): T {
    return block(value)
  }
}
