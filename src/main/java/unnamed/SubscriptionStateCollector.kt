/*
 * Runs a coroutine body for BaseSubscriptionActivity as a state machine keyed by label. Kind 0
 * collects the subscription view model's purchaseRequests into a CoroutineTask bound to the
 * activity, and any other kind passes a fresh kind 0 collector with the activity to
 * LifecycleRepeat.repeatWhileActive. A run must begin through invoke, which builds a new instance
 * with create and starts invokeSuspend at label 0. A later resume with label 1 only rethrows a
 * failure or finishes with Unit.
 */
package unnamed

import com.ixlator.android.vizmangalib.subscribe.view.activity.BaseSubscriptionActivity
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.CoroutineTask as SubscriptionStateHandler

/**
 * Coroutine body for [BaseSubscriptionActivity]: kind 0 collects the subscription view model state,
 * any other kind runs a kind 0 collector through the activity lifecycle.
 */
class SubscriptionStateCollector(
    val activity: BaseSubscriptionActivity,
    completion: ResumeHandle?,
    val kind: Int
) : SuspendingBlock(2, completion), PairFunction {

    /**
     * 0 means the body has not started, and 1 means it is waiting on the collect or repeat call;
     * any other value makes invokeSuspend throw.
     */
    var label = 0

    /**
     * Value is ignored, and every non-zero kind maps to 1, which behaves the same because
     * invokeSuspend treats all non-zero kinds alike.
     */
    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle =
        when (kind) {
            0 -> SubscriptionStateCollector(activity, completion, 0)
            else -> SubscriptionStateCollector(activity, completion, 1)
        }

    /**
     * Scope is cast but otherwise unused, since create ignores it; a scope of another type throws
     * ClassCastException.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val coroutineScope = scope as ScopeHandle
        val continuation = completion as ResumeHandle
        return when (kind) {
            0 -> (create(coroutineScope, continuation) as SubscriptionStateCollector).invokeSuspend(Unit)
            else -> (create(coroutineScope, continuation) as SubscriptionStateCollector).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val kind = this.kind
        var outcome: Any? = Unit
        val activity = this.activity
        when (kind) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    val state = (activity.subscriptionViewModelLazy.value as SubscriptionViewModel).purchaseRequests
                    val handler = SubscriptionStateHandler(activity, null, 0)
                    // Label is set before the call so that, if the call suspends, the later resume
                    // enters the label 1 branch rather than starting collection again.
                    this.label = 1
                    // The suspension marker is passed up so the caller suspends, and any other
                    // return means collection ended at once and Unit is returned.
                    if (FlowCollection.collectAll(state, handler, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    CoroutineSupport.throwOnFailure(result)
                } else {
                    CoroutineSupport.throwOnFailure(result)
                    // This collector has no completion of its own and is handed over as the block,
                    // not run here.
                    val collector = SubscriptionStateCollector(activity, null, 0)
                    this.label = 1
                    if (LifecycleRepeat.repeatWhileActive(activity, collector, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
