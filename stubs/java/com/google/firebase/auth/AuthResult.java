// Stand-in for firebase-auth's com.google.firebase.auth.AuthResult (the SDK is not available):
// the outcome of a successful sign-in.
package com.google.firebase.auth;

/**
 * Has only getUser, unlike the SDK's interface.
 */
public interface AuthResult {
    FirebaseUser getUser();
}
