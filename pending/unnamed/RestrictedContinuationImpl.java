/*
 * Continuation base whose context is always EmptyContext.INSTANCE. The constructor accepts a null
 * parent but throws IllegalArgumentException when the parent carries any other context.
 */
package unnamed;

public abstract class RestrictedContinuationImpl extends BaseContinuation
{
    public RestrictedContinuationImpl(final Continuation3 continuation3) {
        super(continuation3);
        if (continuation3 != null && continuation3.getContext() != EmptyContext.INSTANCE) {
            throw new IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext");
        }
    }
    
    @Override
    public final CoroutineContextBase getContext() {
        return EmptyContext.INSTANCE;
    }
}
