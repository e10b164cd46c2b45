package unnamed;

import kotlin.jvm.functions.Function2;

/** A two-argument function object, such as a suspend block with a receiver and a continuation. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
