package unnamed;

import android.database.Observable;

/**
 * Dispatches adapter change events to every registered AdapterChangeObserver.
 */
public final class AdapterDataObservable extends Observable {
    /**
     * True when at least one observer is registered.
     */
    public final boolean hasRegisteredObservers() {
        return !this.mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Observers are walked from last to first so one that unregisters itself during the
        // callback does not shift the indexes still to be visited.
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onChanged();
        }
    }

    public final void dispatchItemRangeChanged(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onItemRangeChanged(positionStart, itemCount);
        }
    }

    public final void dispatchItemRangeChangedWithPayload(int positionStart, int itemCount, Object payload) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onItemRangeChangedWithPayload(positionStart, itemCount, payload);
        }
    }

    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    public final void dispatchInvalidated() {
        for (int i = this.mObservers.size() - 1; i >= 0; --i) {
            ((AdapterChangeObserver) this.mObservers.get(i)).onInvalidated();
        }
    }
}
