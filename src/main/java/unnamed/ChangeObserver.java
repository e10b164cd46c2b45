package unnamed;

import androidx.lifecycle.Observer;

/** Told of each new value of a LiveData (Observer under the name the consent lists use). */
public interface ChangeObserver extends Observer<Object> {
    void onValueChanged(Object value);

    /**
     * Implementers write only onValueChanged; the values LiveData delivers arrive through this
     * default.
     */
    @Override
    default void onChanged(Object value) {
        onValueChanged(value);
    }
}
