/*
 * Wraps a reflected Method or Field as a callable. The field constructor sets kind 0, and call
 * then writes the last argument into the field. The method constructors set kind 1, and
 * invokeMethod maps a void return to Unit. validate branches on kind, so kind has to match the
 * member type.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Arrays;

public abstract class ReflectiveCallable extends CallerBase {

    /**
     * For methods this is true when the return type is void. For fields it is the flag passed in,
     * and when true a null value is rejected.
     */
    public final boolean nullable;
    public int kind;

    public ReflectiveCallable(Method method, boolean isBound, int mask) {
        // With mask bit 2 set, boundness comes from the method: an instance method is bound and a
        // static one is not. Otherwise isBound is used as given.
        this(method, (mask & 2) != 0 ? !Modifier.isStatic(method.getModifiers()) : isBound, method.getGenericParameterTypes());
        this.kind = 1;
    }

    @Override
    public Object call(Object[] args) throws IllegalAccessException, InvocationTargetException {
        Object receiver;
        Checks.checkParameterNotNull(args, "args");
        validate(args);
        // Only valid for the field form; a Method member would fail this cast.
        Field field = (Field) this.member;
        if (this.instanceClass == null) {
            receiver = null;
        } else {
            receiver = ArrayUtils.first(args);
        }
        // A static field gets a null receiver. The value is always the last argument, so a bound
        // call passes [receiver, value].
        field.set(receiver, ArrayUtils.last(args));
        return Unit.INSTANCE;
    }

    @Override
    public void validate(Object[] args) {
        switch (this.kind) {
            case 0:
                Checks.checkParameterNotNull(args, "args");
                FlowKt.checkArguments(this, args);
                if (this.nullable && ArrayUtils.last(args) == null) {
                    throw new IllegalArgumentException("null is not allowed as a value for this property.");
                }
                return;
            default:
                super.validate(args);
                return;
        }
    }

    public Object invokeMethod(Object receiver, Object[] args) throws IllegalAccessException, InvocationTargetException {
        Checks.checkParameterNotNull(args, "args");
        // Method.invoke receives a copy of the argument array.
        Object invoke = ((Method) this.member).invoke(receiver, Arrays.copyOf(args, args.length));
        if (this.nullable) {
            return Unit.INSTANCE;
        }
        return invoke;
    }

    public ReflectiveCallable(Method method, boolean isBound, Type[] parameterTypes) {
        super(method, method.getGenericReturnType(), isBound ? method.getDeclaringClass() : null, parameterTypes);
        this.kind = 1;
        Type genericReturnType = method.getGenericReturnType();
        Checks.checkValueNotNull(genericReturnType, "getGenericReturnType(...)");
        this.nullable = genericReturnType.equals(Void.TYPE);
    }

    public ReflectiveCallable(Field field, boolean nullable, boolean isBound) {
        super(field, Void.TYPE, isBound ? field.getDeclaringClass() : null, new Type[]{field.getGenericType()});
        Class voidType = Void.TYPE;
        this.kind = 0;
        Checks.checkValueNotNull(voidType, "TYPE");
        this.nullable = nullable;
    }
}
