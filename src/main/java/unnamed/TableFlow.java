/*
 * Wraps one Firestore document as LiveData. A snapshot listener is registered when observers
 * become active and removed when none remain, so the document is watched only while observed.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.ListenerRegistration;

/**
 * LiveData holding the latest snapshot of one Firestore document while it is observed; a null
 * document (no signed-in user) never gets a value.
 */
public final class TableFlow extends LiveData<Object> {
    public final DocumentReference document;
    private ListenerRegistration registration;

    public TableFlow(DocumentReference document) {
        this.document = document;
    }

    @Override
    protected void onActive() {
        // The registration check keeps a repeated activation from adding a second listener.
        if (document != null && registration == null) {
            registration = document.addSnapshotListener(new EventListener<DocumentSnapshot>() {
                @Override
                public void onEvent(DocumentSnapshot value, FirebaseFirestoreException error) {
                    // Errors arrive with a null snapshot and are dropped, leaving the last value
                    // in place.
                    if (value != null) {
                        // postValue hands the value to the main thread, and a newer post made
                        // before delivery replaces an older one.
                        postValue(value);
                    }
                }
            });
        }
    }

    @Override
    protected void onInactive() {
        if (registration != null) {
            registration.remove();
            // Cleared so that a later activation registers afresh.
            registration = null;
        }
    }
}
