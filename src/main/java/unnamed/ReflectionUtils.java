package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection lookups that answer null instead of throwing when a class or method is missing or a
 * call fails.
 */
public final class ReflectionUtils {
    private ReflectionUtils() {
    }

    public static Class<?> getClass(String className) {
        try {
            // forName also initializes the class, running its static initializers.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Method getMethod(Class<?> clazz, String methodName, Class<?>... parameterTypes) {
        if (clazz == null) {
            return null;
        }
        try {
            // Finds public methods only, inherited ones included.
            return clazz.getMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /** Calls the method on the receiver (null for a static method) when it belongs to the class. */
    public static Object invokeMethod(Class<?> clazz, Method method, Object receiver, Object... args) {
        if (clazz == null || method == null) {
            return null;
        }
        if (receiver != null) {
            // cast throws ClassCastException when receiver is not a clazz, and that is not caught
            // here.
            receiver = clazz.cast(receiver);
        }
        try {
            return method.invoke(receiver, args);
        } catch (IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }
}
