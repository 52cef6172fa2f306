// Stand-in for Cloud Firestore's collection reference (see FirebaseFirestore).
package com.google.firebase.firestore;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore store, String path) {
        super(store, path, null, null);
    }

    /** The document with the given id in this collection. */
    public DocumentReference document(String id) {
        return new DocumentReference(store, path + "/" + id);
    }
}
