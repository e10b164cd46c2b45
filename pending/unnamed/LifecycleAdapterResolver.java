/*
 * Works out, per observer class, whether lifecycle events reach it through generated adapter
 * classes (version 2) or through reflective method lookup (version 1), and memoizes the answer.
 * computeApiVersion tries a generated adapter class named after the observer first, then annotated
 * methods, then recurses into the LifecycleListener supertypes and merges their adapter
 * constructors. Its two static maps are shared state, and a class is only ever cached as 2 after
 * its constructor list has been stored. instantiateAdapter is the later step that turns one of
 * those stored constructors into an adapter for a concrete listener.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class LifecycleAdapterResolver {
    /**
     * Class to cached result of computeApiVersion, always 1 or 2; every path through that method
     * stores its answer here before returning.
     */
    public static final HashMap apiVersionCache = new HashMap();
    /**
     * Class to list of adapter constructors, filled only for classes resolved to version 2; each
     * constructor takes the observed class as its single argument.
     */
    public static final HashMap generatedAdaptersCache = new HashMap();

    /**
     * Invokes one constructor from generatedAdaptersCache with the listener as its argument, and
     * rewraps the three checked reflection exceptions as RuntimeException so callers need no
     * throws clause.
     */
    public static Object instantiateAdapter(Constructor constructor, LifecycleListener listener) {
        try {
            Object adapter = constructor.newInstance(listener);
            Checks.checkNotNull(adapter);
            return adapter;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns 1 for reflective dispatch or 2 for generated adapters, and for 2 leaves the
     * constructors in generatedAdaptersCache.
     */
    public static int computeApiVersion(Class klass) {
        Integer cached = (Integer) apiVersionCache.get(klass);
        if (cached != null) {
            return cached.intValue();
        }
        // getCanonicalName is null for anonymous and local classes, so those skip every lookup and
        // are cached as 1.
        String canonicalName = klass.getCanonicalName();
        int i = 1;
        if (canonicalName != null) {
            List arrayList = null;
            Constructor declaredConstructor = null;
            try {
                Package pkg = klass.getPackage();
                String className = klass.getCanonicalName();
                String packageName = pkg != null ? pkg.getName() : "";
                Checks.checkNotNull(packageName);
                if (packageName.length() != 0) {
                    Checks.checkNotNull(className);
                    // Strips the package and its dot: com.example.Outer.Inner in package
                    // com.example leaves Outer.Inner; for the default package the name is kept
                    // whole.
                    className = className.substring(packageName.length() + 1);
                    Checks.checkExpressionNotNull(className, "substring(...)");
                }
                Checks.checkNotNull(className);
                // The nested name goes through StringUtils.replace with "." and "_", gains the
                // "_LifecycleAdapter" suffix, and is then requalified with the package so
                // Class.forName can find it.
                String adapterName = StringUtils.replace(className, ".", "_", false).concat("_LifecycleAdapter");
                if (packageName.length() != 0) {
                    adapterName = packageName + "." + adapterName;
                }
                Class<?> cls = Class.forName(adapterName);
                declaredConstructor = cls.getDeclaredConstructor(klass);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
            } catch (ClassNotFoundException e) {
                // no generated adapter for this class
            } catch (NoSuchMethodException e) {
                // An adapter class that exists but has no constructor taking the observer is
                // treated as broken, not as absent.
                throw new RuntimeException(e);
            }
            if (declaredConstructor != null) {
                generatedAdaptersCache.put(klass, CollectionUtils.listOf(declaredConstructor));
                i = 2;
            } else {
                // No generated adapter: the shared CallbackInfoCache remembers whether the class
                // declares any HandlesLifecycleEvent method, so the scan runs once per class.
                CallbackInfoCache cache = CallbackInfoCache.instance;
                HashMap hasMethodsCache = cache.hasLifecycleMethods;
                Boolean bool = (Boolean) hasMethodsCache.get(klass);
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = klass.getDeclaredMethods();
                    } catch (NoClassDefFoundError e) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e);
                    }
                    int length = declaredMethods.length;
                    int index = 0;
                    bool = Boolean.FALSE;
                    while (true) {
                        if (index >= length) {
                            hasMethodsCache.put(klass, bool);
                            break;
                        }
                        Method method = declaredMethods[index];
                        if (((HandlesLifecycleEvent) method.getAnnotation(HandlesLifecycleEvent.class)) != null) {
                            // The first annotated method ends the scan, and createInfo is given
                            // the full method array, not only that method.
                            cache.createInfo(klass, declaredMethods);
                            bool = Boolean.TRUE;
                            break;
                        }
                        index++;
                    }
                }
                // A class with its own annotated methods stays at 1; only classes without them
                // inherit from supertypes.
                if (!bool.booleanValue()) {
                    Class superclass = klass.getSuperclass();
                    if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                        Checks.checkNotNull(superclass);
                        // A supertype on version 1 forces this class onto version 1 too, since its
                        // callbacks can't be reached through adapters.
                        if (computeApiVersion(superclass) == 1) {
                            apiVersionCache.put(klass, Integer.valueOf(i));
                            return i;
                        }
                        Object obj = generatedAdaptersCache.get(superclass);
                        // The recursive call returned 2, and 2 is only returned after a put into
                        // generatedAdaptersCache, so this entry exists.
                        Checks.checkNotNull(obj);
                        // Copied into a new list so that adding interface constructors below
                        // leaves the superclass's cached list unchanged.
                        arrayList = new ArrayList((Collection) obj);
                    }
                    ElementIterator it = LifecycleRepeatUtil.iterator(klass.getInterfaces());
                    while (it.hasNext()) {
                        Class iface = (Class) it.next();
                        if (iface != null && LifecycleListener.class.isAssignableFrom(iface)) {
                            Checks.checkNotNull(iface);
                            if (computeApiVersion(iface) == 1) {
                                apiVersionCache.put(klass, Integer.valueOf(i));
                                return i;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            Object obj2 = generatedAdaptersCache.get(iface);
                            Checks.checkNotNull(obj2);
                            arrayList.addAll((Collection) obj2);
                        }
                    }
                    // No LifecycleListener supertype contributed anything, so the class falls back
                    // to reflection.
                    if (arrayList != null) {
                        generatedAdaptersCache.put(klass, arrayList);
                        i = 2;
                    } else {
                        i = 1;
                    }
                }
            }
        }
        apiVersionCache.put(klass, Integer.valueOf(i));
        return i;
    }
}
