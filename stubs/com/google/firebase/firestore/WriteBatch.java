// Stand-in for Cloud Firestore's write batch (see FirebaseFirestore): writes apply together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore store;
    private final List<Object[]> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore store) {
        this.store = store;
    }

    /** Commits the writes. */
    public Task<Void> commit() {
        // Nothing marks the batch as committed, so repeat commits and later writes go through
        // here, unlike Firestore, which throws.
        return store.commit(writes);
    }

    /** Sets the document to the data, replacing what it held. */
    public WriteBatch set(DocumentReference doc, Map<String, Object> data) {
        writes.add(new Object[]{doc.path, new HashMap<>(data), null});
        return this;
    }

    /** Sets the document with the given options. */
    public WriteBatch set(DocumentReference doc, Map<String, Object> data, SetOptions options) {
        writes.add(new Object[]{doc.path, new HashMap<>(data), options});
        return this;
    }
}
