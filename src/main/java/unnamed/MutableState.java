package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A view model's observable state (a MutableLiveData); k sets the value on the main thread, as
 * setValue does.
 */
public class MutableState<T> extends MutableLiveData<T> {
    public MutableState() {
    }

    public MutableState(T value) {
        super(value);
    }

    public void k(T value) {
        // setValue throws when it is not called on the main thread; other threads have to use
        // postValue.
        setValue(value);
    }

    /** getValue under its minified name. */
    public T d() {
        // This is null until a value is set, unless the state was built with an initial value.
        return getValue();
    }
}
