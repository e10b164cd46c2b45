/*
 * A Flow whose collect depends on kind. Kind 0, the shared INSTANCE, finishes with Unit without
 * emitting. Any other kind emits EmptyIterables.INSTANCE once.
 */
package unnamed;

public final class SuspendingUnitFunction implements Flow2 {
    public static final SuspendingUnitFunction INSTANCE;
    public final int kind;

    static {
        INSTANCE = new SuspendingUnitFunction(0);
    }

    public SuspendingUnitFunction(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object ret;
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            default: {
                ret = collector.emit(EmptyIterables.INSTANCE, continuation);
                // If emit suspends, COROUTINE_SUSPENDED is passed back to the caller; otherwise
                // collection ends with Unit.
                if (ret != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    ret = Unit.INSTANCE;
                }

                return ret;
            }
        }
    }

}
