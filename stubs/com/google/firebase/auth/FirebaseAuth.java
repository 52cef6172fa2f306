// Stand-in for Firebase Authentication (sign-in service, not rebuilt): holds the current user only.
package com.google.firebase.auth;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** Makes the given user the current one (null signs out); the sign-in screens would do this. */
    public void signIn(FirebaseUser user) {
        currentUser = user;
    }
}
