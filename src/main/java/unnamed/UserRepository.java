package unnamed;

import com.google.firebase.firestore.DocumentReference;

/** Where the signed-in user's synced documents live (DatabaseFactory). */
public interface UserRepository {
    /** The user's document, or null when nobody is signed in. */
    DocumentReference getUserDocument();
}
