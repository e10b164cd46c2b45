package unnamed;

import androidx.lifecycle.Observer;

/**
 * Hands a loader's data to its callbacks and remembers that data was delivered.
 */
public final class CallbackObserver implements Observer<Object> {
    public final Observer<Object> callbacks;
    public boolean deliveredData;

    public CallbackObserver(Observer<Object> callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onChanged(Object data) {
        // Set before delivery, so it reads true even if the callback throws.
        this.deliveredData = true;
        this.callbacks.onChanged(data);
    }

    @Override
    public String toString() {
        // Delegates so that logs show the callbacks rather than this wrapper.
        return this.callbacks.toString();
    }
}
