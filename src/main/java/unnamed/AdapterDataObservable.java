/*
 * Sends each data-change notification to every registered RecyclerView observer, calling them from
 * the last registered back to the first.
 */
package unnamed;

import android.database.Observable;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The observers of a ListenerContext adapter, told about every change of its data.
 */
public final class AdapterDataObservable extends Observable<RecyclerView.AdapterDataObserver> {
    public final boolean hasRegisteredObservers() {
        return !mObservers.isEmpty();
    }

    public final void dispatchChanged() {
        // Walking backwards keeps the loop correct if an observer unregisters itself inside its
        // callback, because a removal only shifts entries at higher indices.
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void dispatchItemRangeChanged(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            // The null payload makes this a plain range change that carries no partial-update
            // data.
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, null);
        }
    }

    public final void dispatchItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    public final void dispatchItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }
}
