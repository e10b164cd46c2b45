package unnamed

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

/**
 * Follows the app-wide status documents (environments/production/nouser/global/dataModelVersions)
 * and the signed-in user's data-model document (environments/<environment>/users/<user id>), and
 * publishes both together as a DataModelState in updates; BaseAppActivity hands each one to
 * DispatchingAction, which shows the upgrade, "wait", "newer" or "offline" notices.
 */
class FirestoreDataModelViewModel : ViewModel(), FirebaseAuth.AuthStateListener {
    val updates = MediatorLiveData<DataModelState>()
    private val tag = FirestoreDataModelViewModel::class.java.simpleName
    /**
     * Status documents are always read under production, whatever environment the user's uid
     * names.
     */
    private val environment = FirebaseFirestore.getInstance().collection("environments").document("production")
    private var global: GlobalDataModel? = null
    private var userId: String? = null
    private var userDocument: DocumentSnapshot? = null
    private val globalListener: ListenerRegistration
    private var userListener: ListenerRegistration? = null

    init {
        // Errors are ignored: a failed read delivers a null snapshot, which parseGlobal turns into
        // null.
        globalListener = environment.collection("nouser").document("global").collection("dataModelVersions")
            .addSnapshotListener { snapshot, _ ->
                global = parseGlobal(snapshot)
                publish()
            }
        // Registering calls onAuthStateChanged once with the current user, which starts the user
        // listener.
        FirebaseAuth.getInstance().addAuthStateListener(this)
    }

    override fun onAuthStateChanged(firebaseAuth: FirebaseAuth) {
        val uid = firebaseAuth.currentUser?.uid
        // The same user signed in again keeps the document being followed.
        if (uid == userId) {
            Log.i(tag, "onAuthStateChanged: unchanged user $uid")
            return
        }
        userId = uid
        userDocument = null
        userListener?.remove()
        userListener = uid?.let {
            // The uid is "<environment>/<user id>", as DatabaseFactory.getUserDocument reads it.
            val (env, user) = it.split("/")
            FirebaseFirestore.getInstance().collection("environments").document(env).collection("users").document(user)
                .addSnapshotListener { snapshot, _ ->
                    userDocument = snapshot
                    publish()
                }
        }
        // Published at once, so a sign-out clears the user before any snapshot arrives.
        publish()
    }

    private fun publish() {
        val user = userDocument
        // An absent or non-numeric version reads as -1, like a document that could not be read.
        val version = user?.let { (it.get("dataModelVersion") as? Number)?.toInt() ?: -1 }
        // Any value whose text is "true" counts, the string "true" as well as the boolean.
        val upgrading = user?.get("upgradeInProgress")?.toString() == "true"
        updates.value = DataModelState(global, version, upgrading, user?.id, global?.cache)
    }

    override fun onCleared() {
        // All three registrations are undone, so no listener outlives the cleared model.
        FirebaseAuth.getInstance().removeAuthStateListener(this)
        globalListener.remove()
        userListener?.remove()
    }

    companion object {
        /**
         * The "defaultMessages" document maps status keys to fallback text; document "1" holds
         * the current status code, note and message. A missing code reads as "offline".
         */
        fun parseGlobal(snapshot: QuerySnapshot?): GlobalDataModel? {
            if (snapshot == null) {
                return null
            }
            val messages = HashMap<Any, Any>()
            var code = ""
            var note = ""
            var message = ""
            for (document in snapshot) {
                if (document.id == "defaultMessages") {
                    document.data?.forEach { (key, value) -> messages[key] = value.toString() }
                } else if (document.id == "1") {
                    code = document.get("code")?.toString() ?: ""
                    note = document.get("note")?.toString() ?: ""
                    message = document.get("message")?.toString() ?: ""
                }
            }
            if (message.isEmpty()) {
                // The document's own message wins; only an empty one falls back to the default
                // text for its code.
                message = messages[code]?.toString() ?: ""
            }
            // Done after the lookup, so a missing code looks up the "" key, not "offline".
            if (code.isBlank()) {
                code = "offline"
            }
            return GlobalDataModel(messages, code, note, message)
        }
    }
}
