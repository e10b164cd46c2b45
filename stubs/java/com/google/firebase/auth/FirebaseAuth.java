// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuth (the SDK is not available).
// Signs in with the custom token that the app's backend returns (firebase_auth_jwt), keeps the
// current user in memory and tells the auth state listeners, on the main thread, when it changes.
// A token is accepted only as the identity service would accept it: an RS256 JWT for the identity
// toolkit audience, signed by the key the backend signs with, not expired, at most one hour long and
// naming a uid. That key is the RSA public key (X.509, base64 or PEM) in the system property
// "firebase.auth.customTokenPublicKey"; without it every token is refused.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {

    /** Told once when it is added and again whenever the signed-in user changes. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    static final String KEY_PROPERTY = "firebase.auth.customTokenPublicKey";
    static final String AUDIENCE =
            "https://identitytoolkit.googleapis.com/google.identity.identitytoolkit.v1.IdentityToolkit";

    private static FirebaseAuth instance;

    private final List<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A new process starts signed out in this stub, while the real SDK restores the last signed-in
     * user from local storage.
     */
    private volatile FirebaseUser currentUser;

    /**
     * No FirebaseApp is needed here; the real getInstance throws IllegalStateException when the
     * default FirebaseApp has not been initialized.
     */
    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        mainHandler.post(() -> {
            if (listeners.contains(listener)) {
                listener.onAuthStateChanged(this);
            }
        });
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * The token is checked here against the key in the system property, and the task is already
     * complete when it is returned. The real SDK sends the token to the Firebase Authentication
     * service and completes the task when the service answers.
     */
    public Task<AuthResult> signInWithCustomToken(String token) {
        final FirebaseUser user;
        try {
            user = verifyCustomToken(token);
        } catch (FirebaseAuthException e) {
            return Tasks.forException(e);
        }
        setCurrentUser(user);
        AuthResult result = () -> user;
        return Tasks.forResult(result);
    }

    public void signOut() {
        setCurrentUser(null);
    }

    void removeUser(FirebaseUser user) {
        if (user.equals(currentUser)) {
            setCurrentUser(null);
        }
    }

    private void setCurrentUser(FirebaseUser user) {
        FirebaseUser old = currentUser;
        currentUser = user;
        boolean same = old == null ? user == null : old.equals(user);
        if (same) {
            return;
        }
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            mainHandler.post(() -> {
                if (listeners.contains(listener)) {
                    listener.onAuthStateChanged(this);
                }
            });
        }
    }

    private static FirebaseUser verifyCustomToken(String token) throws FirebaseAuthException {
        if (token == null) {
            throw invalid("The custom token is missing.");
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length != 3) {
            throw invalid("The custom token format is incorrect.");
        }
        JSONObject header;
        JSONObject claims;
        byte[] signature;
        try {
            Base64.Decoder decoder = Base64.getUrlDecoder();
            header = new JSONObject(new String(decoder.decode(parts[0]), StandardCharsets.UTF_8));
            claims = new JSONObject(new String(decoder.decode(parts[1]), StandardCharsets.UTF_8));
            signature = decoder.decode(parts[2]);
        } catch (Exception e) {
            throw invalid("The custom token format is incorrect.");
        }
        if (!"RS256".equals(header.optString("alg"))) {
            throw invalid("The custom token must be signed with RS256.");
        }
        String key = System.getProperty(KEY_PROPERTY);
        if (key == null || key.trim().isEmpty()) {
            throw invalid("No key is configured to verify custom tokens.");
        }
        try {
            String base64 = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
            Signature verifier = Signature.getInstance("SHA256withRSA");
            verifier.initVerify(publicKey);
            verifier.update((parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!verifier.verify(signature)) {
                throw invalid("The custom token signature is invalid.");
            }
        } catch (FirebaseAuthException e) {
            throw e;
        } catch (Exception e) {
            throw invalid("The custom token signature could not be verified.");
        }
        if (!AUDIENCE.equals(claims.optString("aud"))) {
            throw new FirebaseAuthException("ERROR_CUSTOM_TOKEN_MISMATCH",
                    "The custom token corresponds to a different audience.");
        }
        long now = System.currentTimeMillis() / 1000L;
        long issuedAt = claims.optLong("iat", -1L);
        long expires = claims.optLong("exp", -1L);
        if (issuedAt < 0 || expires <= now || issuedAt > now + 300 || expires - issuedAt > 3600) {
            throw invalid("The custom token has expired or is not yet valid.");
        }
        String uid = claims.optString("uid", "");
        if (uid.isEmpty() || uid.length() > 128) {
            throw invalid("The custom token has no valid uid.");
        }
        JSONObject extra = claims.optJSONObject("claims");
        String email = extra != null && extra.has("email") ? extra.optString("email") : null;
        return new FirebaseUser(uid, email, false);
    }

    private static FirebaseAuthException invalid(String message) {
        return new FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", message);
    }
}
