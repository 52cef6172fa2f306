// Stand-in for Firebase Authentication's user: the user's fields, and reloads that answer at once.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String uid;
    private final String displayName;
    private final String email;
    private final String phoneNumber;
    private final Uri photoUrl;
    private final boolean signedIn;

    public FirebaseUser(String uid, String displayName, String email, String phoneNumber, Uri photoUrl, boolean signedIn) {
        this.uid = uid;
        this.displayName = displayName;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.signedIn = signedIn;
    }

    /** The user id. */
    public String getUid() {
        return uid;
    }

    /** True for a user signed in with an account, false for an anonymous one. */
    public boolean M0() {
        return signedIn;
    }

    /** Reloads the user: fails once the user is no longer the current one. */
    public Task<Void> reload() {
        // The task comes back already complete, with no server call; Firebase's reload asks the
        // server and completes later.
        if (FirebaseAuth.getInstance().getCurrentUser() != this) {
            return Tasks.forException(new IllegalStateException("user signed out"));
        }
        return Tasks.forResult(null);
    }

    /** Refreshes the user's session; answers like a reload. */
    public Task<Void> P0() {
        return reload();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
