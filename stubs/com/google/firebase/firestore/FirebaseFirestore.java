// Stand-in for Cloud Firestore: a small in-memory document store that stores, merges and queries
// documents by path and answers with play-services Tasks. A test can make it fail with failWith.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore instance = new FirebaseFirestore();
    private final Map<String, Map<String, Object>> documents = new TreeMap<>();
    private Exception failure;

    public static FirebaseFirestore getInstance() {
        return instance;
    }

    /** A new write batch. */
    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** The collection at the given path. */
    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    /** Makes every read and commit fail with the given exception; null ends that. */
    public synchronized void failWith(Exception e) {
        failure = e;
    }

    synchronized Task<DocumentSnapshot> get(String path) {
        if (failure != null) return Tasks.forException(failure);
        Map<String, Object> data = documents.get(path);
        // The task is already complete and holds a copy of the fields; Firestore's reads complete
        // later.
        return Tasks.forResult(new DocumentSnapshot(path, data == null ? null : new HashMap<>(data)));
    }

    synchronized Task<QuerySnapshot> query(String collection, String field, Object value) {
        if (failure != null) return Tasks.forException(failure);
        List<QueryDocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            String path = e.getKey();
            boolean inCollection = path.startsWith(collection + "/")
                    && path.indexOf('/', collection.length() + 1) < 0;
            // equals needs the same type, so an Integer 1 never matches a Long 1; Firestore
            // compares numbers by value.
            if (inCollection && (field == null || equal(e.getValue().get(field), value))) {
                found.add(new QueryDocumentSnapshot(path, new HashMap<>(e.getValue())));
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    synchronized Task<Void> commit(List<Object[]> writes) {
        if (failure != null) return Tasks.forException(failure);
        for (Object[] w : writes) {
            String path = (String) w[0];
            @SuppressWarnings("unchecked") Map<String, Object> data = (Map<String, Object>) w[1];
            SetOptions options = (SetOptions) w[2];
            Map<String, Object> doc = documents.get(path);
            if (options == null || doc == null) {
                doc = new HashMap<>();
                documents.put(path, doc);
            }
            if (options == null) {
                // Values are stored as given, so an Integer stays an Integer; Firestore gives
                // whole numbers back as Long.
                doc.putAll(data);
            } else {
                for (String f : options.fields) {
                    if (data.containsKey(f)) doc.put(f, data.get(f));
                }
            }
        }
        return Tasks.forResult(null);
    }

    private static boolean equal(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
