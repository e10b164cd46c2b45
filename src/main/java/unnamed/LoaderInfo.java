/*
 * Ties its loader's started flag to live-data activity. Becoming active marks the loader started,
 * and becoming inactive marks it stopped.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * One loader of a screen and the callbacks that receive its data; observed as live data.
 */
public final class LoaderInfo extends MutableLiveData<Object> {
    public final int id;
    public final LoaderState loader;
    public CallbackObserver callbacks;
    public int activeObservers;

    public LoaderInfo(int id, LoaderState loader) {
        this.id = id;
        this.loader = loader;
    }

    @Override
    protected void onActive() {
        this.activeObservers++;
        this.loader.started = true;
    }

    @Override
    protected void onInactive() {
        // Clamped at zero so that an extra inactive call cannot drive the count negative: at 0 it
        // stays 0.
        this.activeObservers = Math.max(0, this.activeObservers - 1);
        this.loader.started = false;
    }

    @Override
    public String toString() {
        // The identity hash in hex tells apart two infos that share the same id.
        return "LoaderInfo{" + Integer.toHexString(System.identityHashCode(this)) + " #" + this.id + " : " + this.loader + "}";
    }
}
