package unnamed;

import androidx.lifecycle.LifecycleObserver;

/** An activity's lifecycle (androidx Lifecycle) as the consent screens' observers reach it: f removes an observer. */
public final class Lifecycle {
    public final androidx.lifecycle.Lifecycle lifecycle;

    /**
     * Wraps the androidx lifecycle rather than copying it, so observers are added to that same
     * lifecycle.
     */
    public Lifecycle(androidx.lifecycle.Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void addObserver(LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }

    public void removeObserver(LifecycleObserver observer) {
        lifecycle.removeObserver(observer);
    }

    /** The same as removeObserver. */
    public void f(LifecycleObserver observer) {
        // Goes through removeObserver, so any change made there also applies to f.
        removeObserver(observer);
    }
}
