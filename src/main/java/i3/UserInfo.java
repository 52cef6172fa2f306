/*
 * Immutable profile snapshot: toMap gives the full set of fields, and getMergeFields names the
 * subset a merge write may overwrite.
 */
package i3;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's login information as stored in the profile/login_info document.
 */
public class UserInfo {
    private final String userId;
    private final String name;
    private final String email;
    private final String phoneNumber;
    private final String photoUrl;
    /**
     * Kept as an int, not a boolean, and written as is under is_signed_in.
     */
    private final int signedIn;

    public UserInfo(String userId, String name, String email, String phoneNumber, String photoUrl, int signedIn) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.signedIn = signedIn;
    }

    /**
     * Includes user_id, which getMergeFields leaves out.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", userId);
        map.put("name", name);
        map.put("email", email);
        map.put("phone_number", phoneNumber);
        map.put("photo_url", photoUrl);
        map.put("is_signed_in", signedIn);
        return map;
    }

    /** The fields that a later save may update in an existing document. */
    public List<String> getMergeFields() {
        // user_id is missing here, so a merge save never replaces the stored id. Arrays.asList
        // gives a fixed-size list, so callers cannot add entries.
        return Arrays.asList("name", "email", "phone_number", "photo_url", "is_signed_in");
    }
}
