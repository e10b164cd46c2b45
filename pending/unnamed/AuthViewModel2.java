/*
 * Keeps the signed-in Firebase user in a view-model state and merges three sources into
 * resultData. Those sources are the user state, a mapped copy of it, and a QueryFlow from
 * LazyValueFactory type 14. The constructor seeds the user from the FirebaseAuth field f and
 * passes itself to FirebaseAuth through a(this). onAuthStateChanged then updates the state only
 * when the user's uid actually changes. onCleared passes the same object to FirebaseAuth's f
 * method. The two static helpers turn Firestore results into a GlobalDataModel and a
 * DataModelVersionInfo, and neither touches instance state.
 */
package unnamed;

import android.app.Application;
import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class AuthViewModel2 extends ApplicationViewModel implements AuthStateListener {
    public final MutableStateSink resultData;
    public final LazyValue2 environmentRef;
    public final MutableState userLiveData;
    public final MutableStateSink combinedState;
    public final String tag;

    public AuthViewModel2(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "application");
        // Type 14 matches no listed case, so the factory's default branch builds a QueryFlow on
        // the Firestore document environments/production/nouser/global/dataModelVersions.
        LazyValueFactory environmentFactory = new LazyValueFactory(14);
        environmentRef = new LazyValue2(environmentFactory);
        this.tag = AuthViewModel2.class.getSimpleName();
        this.userLiveData = new MutableState();
        this.combinedState = CoroutineBuilders.map(this.userLiveData, new SeriesQuery(22));
        this.resultData = new MutableStateSink();
        // The state is seeded before the listener is handed over, so the first callback compares
        // against the current user rather than against null.
        this.userLiveData.setValue(FirebaseAuth.getInstance().f);
        FirebaseAuth.getInstance().a(this);
        AuthViewModelCallback onChanged = new AuthViewModelCallback(this, 0);
        // Each source reaches resultData through an AuthViewModelCallback; the second constructor
        // argument (0, 1 or 2) is the only difference between them.
        this.resultData.addSource(this.userLiveData, new ObserverWrapper(onChanged, 16));
        final AuthViewModelCallback onChanged2 = new AuthViewModelCallback(this, 1);
        this.resultData.addSource((QueryFlow) this.environmentRef.getValue(), new ObserverWrapper(onChanged2, 16));
        final AuthViewModelCallback onChanged3 = new AuthViewModelCallback(this, 2);
        this.resultData.addSource(this.combinedState, new ObserverWrapper(onChanged3, 16));
    }

    /**
     * Returns null for null input. Otherwise it scans every document: the document with id
     * "defaultMessages" fills a code-to-message map with string values, the document with id "1"
     * supplies code, note and message, and all other ids are ignored.
     */
    public static GlobalDataModel parseErrorBody(QueryChange ew) {
        if (ew == null) {
            return null;
        }
        Map defaultMessages = new HashMap<>();
        String str2 = "";
        String globalMessage = str2;
        String errorCode = str2;
        String errorNote = str2;
        Iterator statusMsgObject = ew.iterator();
        // hasNext is read through casts on the iterator's inner source, while next is called on
        // the wrapping QuerySnapshotIterator.
        while (((Iterator) ((IteratorHolder) ((QuerySnapshotIterator) statusMsgObject).source).iterator).hasNext()) {
            ProgressMapHolder qms = (ProgressMapHolder) ((QuerySnapshotIterator) statusMsgObject).next();
            qms.getId();
            Objects.toString(qms.getData());
            String mapDocId = qms.getId();
            int i = 1;
            if (Intrinsics.areEqual(mapDocId, "defaultMessages")) {
                Iterator mapEntry = ((HashMap) qms.getData()).entrySet().iterator();
                while (mapEntry.hasNext()) {
                    Map.Entry mapEntr = (Map.Entry) mapEntry.next();
                    defaultMessages.put(mapEntr.getKey(), mapEntr.getValue().toString());
                }
            } else {
                // Because i is always 1, this matches only the document whose id is "1".
                if (Intrinsics.areEqual(mapDocId, Integer.valueOf((i)).toString())) {
                    errorCode = String.valueOf(qms.get("code"));
                    errorNote = String.valueOf(qms.get("note"));
                    globalMessage = String.valueOf(qms.get("message"));
                } else {
                    qms.getId();
                }
            }
        }
        // A missing message field becomes the string "null" through String.valueOf. The fallback
        // therefore applies only when no document "1" was seen or its message was empty. For
        // example, code "x" with defaultMessages {x: "Try later"} yields "Try later", and an
        // unknown code yields "".
        if (globalMessage.length() == 0) {
            String defaultMessage = (String) defaultMessages.get(errorCode);
            globalMessage = defaultMessage != null ? defaultMessage : str2;
        }
        // Without a document "1" the code stays empty and becomes "offline". This step runs after
        // the message fallback, so that fallback looked up the empty code, not "offline".
        if (errorCode == null || StringUtils.isBlank(errorCode)) {
            errorCode = "offline";
        }
        return new GlobalDataModel(defaultMessages, errorCode, errorNote, globalMessage);
    }

    /**
     * Returns null for null input. A missing or non-numeric dataModelVersion gives -1, and
     * upgradeInProgress is true only when its string form is exactly "true". fromCache is copied
     * from the snapshot metadata.
     */
    public static DataModelVersionInfo parseDataModel(DocumentSnapshot qms) {
        if (qms == null) {
            return null;
        }
        SnapshotMetadata metadata = qms.metadata;
        Objects.toString(qms.getData());
        Integer dataModelVersion = NumberStrings.toIntOrNull(String.valueOf(qms.get("dataModelVersion")));
        int dataModelVersionI = dataModelVersion != null ? dataModelVersion.intValue() : -1;
        boolean upgradeInProgress = String.valueOf(qms.get("upgradeInProgress")).equals("true");
        return new DataModelVersionInfo(dataModelVersionI, upgradeInProgress, metadata.fromCache);
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        AuthUser newUser = firebaseAuth.f;
        AuthUser previousUser = (AuthUser) this.userLiveData.getValue();

        // When the uid is the same, the event is only logged and the state is left alone, so
        // observers see no new value.
        if (newUser != null && previousUser != null && ((FirebaseUserImpl) newUser).info.uid.equals(((FirebaseUserImpl) previousUser).info.uid)) {
            Log.i(this.tag, "onAuthStateChanged: already signed in: " + ((FirebaseUserImpl) newUser).info.uid);
        } else if (newUser != null || previousUser != null) {
            String str = this.tag;
            String str2 = (newUser != null) ? ((FirebaseUserImpl) newUser).info.uid : null;
            String str3 = (previousUser != null) ? ((FirebaseUserImpl) previousUser).info.uid : null;
            Log.i(str, "onAuthStateChanged: signed in: " + str2 + "  signedOut: " + str3);
            this.userLiveData.setValue(newUser);
        }
    }

    @Override
    public final void onCleared() {
        FirebaseAuth.getInstance().f(this);
    }
}
