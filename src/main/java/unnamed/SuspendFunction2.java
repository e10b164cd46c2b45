package unnamed;

import kotlin.jvm.functions.Function2;

/** A suspend block with a receiver and a continuation, as coroutine builders take it. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
