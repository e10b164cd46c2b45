/*
 * Invokes a reflected Method through the Invocable interface. call checks the argument array
 * against this callable, then passes it to invokeMethod.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An {@link Invocable} that executes a {@link Method}.
 */
public final class ReflectiveMethodCall extends ReflectiveCallable implements Invocable {

  @Override
  public final Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
    Checks.checkNotNullParameter(args, "args");
    CallerChecks.checkArguments(this, args);
    // The receiver is null, so the method is invoked without an instance.
    return invokeMethod(/*receiver=*/ null, args);
  }

  public ReflectiveMethodCall(Method method, boolean isKotlinSuspend, int arity) {
    super(method, isKotlinSuspend, arity);
  }
}
