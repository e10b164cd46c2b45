/*
 * Holds the current Firebase user as observable state and derives a uid stream from it. The
 * constructor seeds userLiveData from FirebaseAuth and passes this holder to FirebaseAuth's a. It
 * then adds userLiveData and the value of authStateLiveData as sources of userMediator, and
 * uidLiveData is mapped from userMediator through a SeriesQuery. onAuthStateChanged writes
 * userLiveData only when the uid or the signed-in status changes, so an unchanged uid causes no
 * write.
 */
package unnamed;

import android.util.Log;

import com.google.firebase.auth.FirebaseAuth;

public final class AuthStateHolder extends BaseHolder implements AuthStateListener {
    public final String tag = AuthStateHolder.class.getSimpleName();
    public final LazyValue2 authStateLiveData;
    public final MutableStateSink uidLiveData;
    public final MutableState userLiveData = new MutableState();
    public final MutableStateSink userMediator;

    public AuthStateHolder() {
        ArrayBuilder arrayBuilder = new ArrayBuilder(11);
        this.authStateLiveData = new LazyValue2(arrayBuilder);
        this.userMediator = new MutableStateSink();
        this.uidLiveData = CoroutineBuilders.map(this.userMediator, new SeriesQuery(10));
        this.userLiveData.setValue(FirebaseAuth.getInstance().f);
        FirebaseAuth.getInstance().a(this);
        AuthCallback authCallback = new AuthCallback(this, 0);
        this.userMediator.addSource(this.userLiveData, new ObserverWrapper(authCallback, 10));
        MutableState state = (MutableState) this.authStateLiveData.getValue();
        AuthCallback authCallback2 = new AuthCallback(this, 1);
        this.userMediator.addSource(state, new ObserverWrapper(authCallback2, 10));
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        AuthUser currentUser = firebaseAuth.f;
        MutableState mLiveData = this.userLiveData;
        AuthUser value = (AuthUser) mLiveData.getValue();
        // Equal non-null uids on both sides only log "already signed in", and both sides null
        // return silently. For example, a stored uid "a" and an incoming uid "b" log both and
        // store the new user, while an incoming null with a stored "a" stores null.
        if (currentUser == null || value == null || !Checks.areEqual(((FirebaseUserImpl) currentUser).userInfo.uid, ((FirebaseUserImpl) value).userInfo.uid)) {
            if (currentUser != null || value != null) {
                Object obj = null;
                Log.i(this.tag, "onAuthStateChanged: signed in: " + (currentUser == null ? null : ((FirebaseUserImpl) currentUser).userInfo.uid) + "  signedOut: " + (value == null ? obj : ((FirebaseUserImpl) value).userInfo.uid));
                mLiveData.setValue(currentUser);
                return;
            }
            return;
        }
        Log.i(this.tag, "onAuthStateChanged: already signed in: " + ((FirebaseUserImpl) currentUser).userInfo.uid);
    }

    @Override
    public final void onCleared() {
        FirebaseAuth.getInstance().f(this);
    }
}
