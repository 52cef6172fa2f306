// Stand-in for Cloud Firestore's set options (see FirebaseFirestore): merge of the named fields.
package com.google.firebase.firestore;

import java.util.Arrays;
import java.util.List;

public class SetOptions {
    final List<String> fields;

    private SetOptions(List<String> fields) {
        this.fields = fields;
    }

    /** Merges only the given fields into the document. */
    public static SetOptions mergeFields(List<String> fields) {
        return new SetOptions(fields);
    }

    /** Merges only the given fields into the document. */
    public static SetOptions mergeFields(String... fields) {
        return new SetOptions(Arrays.asList(fields));
    }
}
