/*
 * Ties a coroutine job to lifecycle events, with the job shared through jobHolder.value. The start
 * event launches a job in the scope that runs CollectBlock with the subscriber and block. The
 * cancel event cancels that job, and ON_DESTROY resumes the continuation with Unit.
 */
package unnamed;

public final class LifecycleJobObserver implements LifecycleObserver {
    public final CoroutineScope scope;
    public final SuspendLambdaBase block;
    public final Continuation2 continuation;
    public final StateHolder jobHolder;
    public final LifecycleEvent startEvent;
    public final Subscriber subscriber;
    public final LifecycleEvent cancelEvent;

    public LifecycleJobObserver(LifecycleEvent startEvent, StateHolder jobHolder, CoroutineScope scope, LifecycleEvent cancelEvent, Continuation2 continuation, Subscriber subscriber, SuspendFunction2 block) {
        super();
        this.startEvent = startEvent;
        this.jobHolder = jobHolder;
        this.scope = scope;
        this.cancelEvent = cancelEvent;
        this.continuation = continuation;
        this.subscriber = subscriber;
        this.block = (SuspendLambdaBase) block;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (event == this.startEvent) {
            CollectBlock collectBlock = new CollectBlock(this.subscriber, (SuspendFunction2) this.block, null);
            // The job is stored so that a later cancel event can reach it. The start branch
            // returns early, so no other check runs for that event.
            this.jobHolder.value = CoroutineBuilders.launch(this.scope, null, null, collectBlock, 3);
            return;
        }

        if (event == this.cancelEvent) {
            JobHandle job = (JobHandle) this.jobHolder.value;
            if (job != null) {
                job.cancel(null);
            }

            // The holder is cleared even when no job was stored. This branch does not return, so
            // if the cancel event is ON_DESTROY, the continuation is resumed as well.
            this.jobHolder.value = null;
        }

        if (event == LifecycleEvent.ON_DESTROY) {
            this.continuation.resumeWith(Unit.INSTANCE);
        }
    }
}
