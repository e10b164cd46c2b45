package unnamed;

import androidx.lifecycle.MutableLiveData;

/** A view model's observable value under the name the consent lists and the home screen use: it is a MutableLiveData. */
public class LiveDataObservable<T> extends MutableLiveData<T> {
    public LiveDataObservable() {
    }

    /**
     * Starts with a value set, which observers receive on observing; the no-argument form starts
     * with none.
     */
    public LiveDataObservable(T value) {
        super(value);
    }
}
