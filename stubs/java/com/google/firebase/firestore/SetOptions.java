// Stand-in for firebase-firestore's com.google.firebase.firestore.SetOptions (the SDK is not
// available): whether a set replaces the document or merges into it.
package com.google.firebase.firestore;

public final class SetOptions {
    static final SetOptions OVERWRITE = new SetOptions(false);
    private static final SetOptions MERGE_ALL_FIELDS = new SetOptions(true);

    final boolean merge;

    private SetOptions(boolean merge) {
        this.merge = merge;
    }

    /** Fields in the written data replace those stored; all other fields are kept. */
    public static SetOptions merge() {
        return MERGE_ALL_FIELDS;
    }
}
