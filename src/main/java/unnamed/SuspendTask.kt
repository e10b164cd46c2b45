/*
 * Kinds 0 and 1 both call owner.action.perform(), and every other kind calls owner.finish().
 */
package unnamed

class SuspendTask(
    private val owner: ActionOwner,
    private val kind: Int,
) {
    suspend fun execute() {
        when (kind) {
            0 -> owner.action.perform()
            1 -> owner.action.perform()
            else -> owner.finish()
        }
    }
}
