// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseUser (the SDK is not available):
// the user signed in with a custom token; the uid and the optional email come from its claims.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final boolean anonymous;

    FirebaseUser(String uid, String email, boolean anonymous) {
        this.uid = uid;
        this.email = email;
        this.anonymous = anonymous;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    /** Deletes this account; the user is signed out when it is the current one. */
    public Task<Void> delete() {
        // Never fails here, unlike the SDK, which asks the service.
        FirebaseAuth.getInstance().removeUser(this);
        return Tasks.forResult(null);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof FirebaseUser && uid.equals(((FirebaseUser) other).uid);
    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
