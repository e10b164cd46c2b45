/*
 * A reference built through FunctionReferenceImpl keeps its bound receiver. On each invoke,
 * resolve finds the target method once by reflection, and the call runs it on that receiver. A
 * void method returns null, which becomes Unit for Kotlin callers. Exceptions thrown inside the
 * method reach the caller unwrapped.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument method (receiver::name) that observers can call: invoke
 * calls the named method of the owner class on the receiver. kind only tells references apart.
 */
public final class MethodReference extends FunctionReferenceImpl implements Function1 {
    public final int kind;
    private final Class ownerClass;
    private final String methodName;
    private Method method;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags,
            int unused, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
        this.ownerClass = owner;
        this.methodName = name;
    }

    @Override
    public Object invoke(Object arg) {
        try {
            Object result = resolve().invoke(getBoundReceiver(), arg);
            return result == null ? kotlin.Unit.INSTANCE : result;
        } catch (InvocationTargetException e) {
            // Unchecked exceptions and errors are rethrown as thrown; a checked cause is wrapped
            // in a RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot call " + methodName, e);
        }
    }

    /** The one-argument method of that name, looked up once. */
    private synchronized Method resolve() {
        if (method == null) {
            // Searches from the owner class up through its superclasses. If one class declares
            // several one-parameter methods with this name, whichever getDeclaredMethods lists
            // first is used.
            for (Class c = ownerClass; c != null && method == null; c = c.getSuperclass()) {
                for (Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(methodName) && m.getParameterTypes().length == 1) {
                        // Lets private methods be called. The method is cached in a synchronized
                        // method, so the lookup happens only once across threads.
                        m.setAccessible(true);
                        method = m;
                        break;
                    }
                }
            }
            if (method == null) {
                throw new IllegalStateException("No method " + methodName + " with one parameter in " + ownerClass.getName());
            }
        }
        return method;
    }
}
