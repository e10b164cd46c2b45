/*
 * Wraps a DatabaseTask as a two-argument suspending function over a RawConnection: invoke builds a
 * fresh instance that carries the connection, then runs its invokeSuspend, which hands the
 * connection's underlying raw connection to the task and returns the task's result without
 * suspending.
 */
package unnamed

class RawConnectionSuspendLambda(
    completion: Continuation3<*>, private val block: DatabaseTask, private val kind: Int
) : SuspendLambdaBase(2, completion), SuspendFunction2<RawConnection, Continuation3<*>, Any?> {

    /**
     * Set by create before invokeSuspend reads it; it must hold a RawConnection that is also a
     * RawConnectionAccessor, or the casts there throw.
     */
    var connection: Any? = null

    /**
     * Kind 0 is kept as 0 and any other kind becomes 1 in the new instance.
     */
    override fun create(connection: Any?, completion: Continuation3<*>): Continuation3<*> {
        when (kind) {
            0 -> {
                val lambda = RawConnectionSuspendLambda(completion, block, 0)
                lambda.connection = connection
                return lambda
            }
            else -> {
                val lambda = RawConnectionSuspendLambda(completion, block, 1)
                lambda.connection = connection
                return lambda
            }
        }
    }

    override fun invoke(p1: RawConnection, p2: Continuation3<*>): Any? {
        when (kind) {
            0 -> return (create(p1, p2) as RawConnectionSuspendLambda).invokeSuspend(Unit)
            else -> return (create(p1, p2) as RawConnectionSuspendLambda).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                // A failed result is rethrown here before the task runs.
                ResultKt.throwOnFailure(result)
                val conn = connection as RawConnection
                return block.invoke((conn as RawConnectionAccessor).getRawConnection())
            }
            else -> {
                val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                ResultKt.throwOnFailure(result)
                val conn = connection as RawConnection
                return block.invoke((conn as RawConnectionAccessor).getRawConnection())
            }
        }
    }
}
