package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * LiveData observer that hands every value to a function. kind is the tag its creator gives it.
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Function1 function;
    public final int kind;

    public ObserverWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // Every change, null included, is passed on, and the function's return value is ignored.
        function.invoke(value);
    }
}
