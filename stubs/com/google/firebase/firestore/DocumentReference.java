// Stand-in for Cloud Firestore's document reference (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class DocumentReference {
    private final FirebaseFirestore store;
    final String path;

    DocumentReference(FirebaseFirestore store, String path) {
        this.store = store;
        this.path = path;
    }

    /** The sub-collection with the given name. */
    public CollectionReference collection(String name) {
        return new CollectionReference(store, path + "/" + name);
    }

    /** Reads the document. */
    public Task<DocumentSnapshot> get() {
        // Gives an already complete task; Firestore's get completes later.
        return store.get(path);
    }
}
