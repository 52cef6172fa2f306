// Stand-in for Firebase Cloud Messaging's client: issues a token locally and records topic subscriptions.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();
    private String token;
    private final Set<String> topics = new LinkedHashSet<>();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The registration token, issued on first use. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // A random UUID made locally, where Firebase Messaging gets its token from the FCM
            // servers.
            token = UUID.randomUUID().toString();
        }
        return Tasks.forResult(token);
    }

    /** Subscribes to a topic. */
    public synchronized Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return Tasks.forResult(null);
    }

    /** The topics subscribed so far. */
    public synchronized Set<String> getSubscribedTopics() {
        return new LinkedHashSet<>(topics);
    }
}
