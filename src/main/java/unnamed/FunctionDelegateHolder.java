package unnamed;

/** An object that hands on to a function (kotlin.jvm.internal.FunctionAdapter): getDelegate is that function. */
public interface FunctionDelegateHolder {
    /**
     * Returns the function this object hands its calls on to.
     */
    CallableFunction getDelegate();
}
