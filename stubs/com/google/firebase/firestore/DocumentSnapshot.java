// Stand-in for Cloud Firestore's document snapshot (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String path;
    private final Map<String, Object> data;

    DocumentSnapshot(String path, Map<String, Object> data) {
        this.path = path;
        this.data = data;
    }

    /** Whether the document exists. */
    public boolean exists() {
        return data != null;
    }

    /** The value of a field, or null. */
    public Object get(String field) {
        // Looks up only a top-level key; Firestore also reads dotted nested paths.
        return data == null ? null : data.get(field);
    }

    /** The document's fields, or null when it doesn't exist. */
    public Map<String, Object> getData() {
        return data;
    }

    /** The document id. */
    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
