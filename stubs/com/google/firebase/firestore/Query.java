// Stand-in for Cloud Firestore's query (see FirebaseFirestore): one equality filter at most.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

public class Query {
    final FirebaseFirestore store;
    final String path;
    private final String field;
    private final Object value;

    Query(FirebaseFirestore store, String path, String field, Object value) {
        this.store = store;
        this.path = path;
        this.field = field;
        this.value = value;
    }

    /** The documents whose field equals the value. */
    public Query whereEqualTo(String field, Object value) {
        // Replaces any earlier filter; Firestore combines chained filters.
        return new Query(store, path, field, value);
    }

    /** Runs the query. */
    public Task<QuerySnapshot> get() {
        return store.query(path, field, value);
    }
}
