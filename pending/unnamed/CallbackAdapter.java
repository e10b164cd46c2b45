/*
 * Routes a completion signal to one of three kinds of target chosen by tag: tag 0 notifies a
 * CompletionListener and drops the throwable, tag 1 passes the throwable to a DatabaseTask, and
 * any other tag resumes a continuation with the state of the job returned by getJob. The target
 * must match its tag's cast, or onError throws ClassCastException.
 */
package unnamed;

public final class CallbackAdapter extends ResultHandler {

    public final Object target;

    public final int tag;

    public CallbackAdapter(final Object target,
                           final int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final boolean isCancelled() {

        // Every tag reports not cancelled.
        switch (tag) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }

    }

    @Override
    public final void onError(final Throwable error) {

        switch (tag) {
            case 0:
                ((CompletionListener) this.target).onComplete();
                break;
            case 1:
                ((DatabaseTask) this.target).invoke(error);
                break;
            default:

                // A Failure state resumes the continuation with its cause; any other state is
                // unboxed first and passed on as the result.
                final Resumable continuation = (ResumableCallback) this.target;

                final JobSupport1 job = this.getJob();

                final Object state = JobSupport1
                        .stateUpdater.get(job);

                if (state instanceof Failure) {

                    continuation.resumeWith(Results
                            .failure(((Failure) state).cause));

                } else {

                    continuation.resumeWith(FragmentViewModels
                            .unboxState(state));

                }

                break;
        }

    }
}
