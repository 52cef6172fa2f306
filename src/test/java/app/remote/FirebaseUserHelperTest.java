/*
 * Checks what FirebaseUserHelper writes to and reads from Firestore paths, using a signed-in user
 * "u7" from FirebaseAuth. Asynchronous results only arrive after idle(), and each callback appends
 * to the shared events list, so assertions compare the exact order of outcomes. failWith makes
 * Firestore calls fail until it is cleared after each test. Other tests cover local purchase
 * storage after a fetch and the analytics event parameters.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Host.app;
import static testing.Host.idle;

import android.os.Bundle;
import android.util.Pair;

import com.android.billingclient.api.Purchase;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import k3.MapResultCallback;
import k3.ResultCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user records that FirebaseUserHelper reads and writes, and the analytics events. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseUserHelperTest {
    /**
     * Callback outcomes are appended in arrival order; tests compare this list as a whole.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Its id "u7" is the user_detail document that userDoc navigates from.
     */
    private final FirebaseUser user = new FirebaseUser("u7", "Ann", "ann@example.org", "555", null, true);

    /**
     * Records "success", or "failure " plus the exception message, into events.
     */
    private final ResultCallback result = new ResultCallback() {
        @Override public void onSuccess() { events.add("success"); }
        @Override public void onFailure(Exception e) { events.add("failure " + e.getMessage()); }
    };

    @Before
    public void signIn() {
        // Runs before every test, so each one starts with user u7 as the current user.
        FirebaseAuth.getInstance().signIn(user);
    }

    @After
    public void noFailure() {
        // Firestore is a shared instance, so an injected failure must be cleared or it would carry
        // into the next test.
        FirebaseFirestore.getInstance().failWith(null);
    }

    /**
     * Takes collection/document name pairs below user_detail/u7; for example, ("profile",
     * "login_info") gives user_detail/u7/profile/login_info. An odd count would index past the
     * array.
     */
    private static DocumentReference userDoc(String... path) {
        DocumentReference d = FirebaseFirestore.getInstance().collection("user_detail").document("u7");
        for (int i = 0; i < path.length; i += 2) {
            d = d.collection(path[i]).document(path[i + 1]);
        }
        return d;
    }

    @Test
    public void basicInfoIsSavedWithTheAppEntry() {
        // One save is expected to write both the profile/login_info document and the
        // app_collection entry "137", and to report a single success.
        FirebaseUserHelper.saveUserBasicInfo(user, "Dictionary", "1.0", result);
        idle();
        assertEquals(List.of("success"), events);
        assertEquals("ann@example.org", userDoc("profile", "login_info").get().getResult().get("email"));
        assertEquals("1.0", userDoc("app_collection", "137").get().getResult().get("app_version"));
    }

    @Test
    public void deleteStatusIsReadBackOnlyFromTheAccountField() {
        // Each idle() runs the queued calls in order, so events interleave reads and writes. The
        // expected list fixes the answers: no record gives false, the read after
        // setAccountDeleteStatus(true) also gives false, and the read after
        // setAccountDeleteStatus(false) gives true.
        FirebaseUserHelper.isUserDeleted(deleted -> events.add(String.valueOf(deleted)));
        FirebaseUserHelper.setAccountDeleteStatus(true, result);
        idle();
        FirebaseUserHelper.isUserDeleted(deleted -> events.add(String.valueOf(deleted)));
        FirebaseUserHelper.setAccountDeleteStatus(false, result);
        idle();
        FirebaseUserHelper.isUserDeleted(deleted -> events.add(String.valueOf(deleted)));
        idle();
        assertEquals(List.of("false", "success", "false", "success", "true"), events);
    }

    @Test
    public void failedReadOrWriteReachesTheCallback() {
        // With Firestore failing, the write reports its exception message, while the read still
        // answers false instead of reporting an error.
        FirebaseFirestore.getInstance().failWith(new IllegalStateException("offline"));
        FirebaseUserHelper.setAccountDeleteStatus(false, result);
        FirebaseUserHelper.isUserDeleted(deleted -> events.add(String.valueOf(deleted)));
        idle();
        assertEquals(List.of("failure offline", "false"), events);
    }

    @Test
    public void apiKeysAreFetchedOrEmpty() {
        List<Map<String, Object>> maps = new ArrayList<>();
        MapResultCallback keys = new MapResultCallback() {
            @Override public void onSuccess(HashMap<String, Object> map) { maps.add(map); }
            @Override public void onFailure(Exception e) { events.add("failure"); }
        };
        // Before the api_keys document exists, onSuccess receives an empty map rather than
        // onFailure.
        FirebaseUserHelper.fetchApiKeys(keys);
        idle();
        // Writes user_contribution/dict/user_contribute_config/api_keys so the second fetch
        // returns that map.
        FirebaseFirestore.getInstance().batch().set(FirebaseFirestore.getInstance().collection("user_contribution").document("dict").collection("user_contribute_config").document("api_keys"),
                Collections.singletonMap("translate", "k-1")).commit();
        FirebaseUserHelper.fetchApiKeys(keys);
        idle();
        assertEquals(List.of(Collections.emptyMap(), Collections.singletonMap("translate", "k-1")), maps);
    }

    @Test
    public void reloadAndSignedInFollowTheCurrentUser() {
        assertTrue(FirebaseUserHelper.isUserSignedIn());
        // The reload callback only fires at idle(), after the current user has already been
        // swapped.
        FirebaseUserHelper.reloadUser(result);
        // A current user built with false as its last argument makes isUserSignedIn return false
        // straight away.
        FirebaseAuth.getInstance().signIn(new FirebaseUser("a1", null, null, null, null, false));
        assertFalse(FirebaseUserHelper.isUserSignedIn());
        idle();
        assertEquals(List.of("success"), events);
    }

    @Test
    public void inAppDetailsAreStoredLocallyFromFirestore() {
        Purchase premium = new Purchase("GPA.9", List.of("com.seltavik.ld.dict.premiumuser"), Purchase.PURCHASED, 5000L, "tok-9", true);
        Purchase other = new Purchase("GPA.8", List.of("com.seltavik.ld.dict.other"), Purchase.PURCHASED, 4000L, "tok-8", false);
        // Uploads both purchases; the premium one carries order GPA.9, token tok-9, time 5000 and
        // auto-renew true.
        FirebaseUserHelper.storePurchasesToFirebase(List.of(other, premium));
        idle();
        // Clearing the local table means any row found afterwards must have come from the
        // Firestore fetch.
        common.AppDatabase.getInstance().getWritableDatabase().delete("inapp_details", null, null);

        // Expected to restore the tok-9 row, save the purchase time as the string "5000" and set
        // inapp_details_fetched.
        FirebaseUserHelper.fetchInAppDetailsOnCardClick(app());
        idle();
        assertEquals(1, common.AppDatabase.getInstance().getReadableDatabase()
                .rawQuery("SELECT order_id FROM inapp_details WHERE purchase_token = ?", new String[]{"tok-9"}).getCount());
        assertEquals("5000", app().getSharedPreferences("myPref", 0).getString("inapp_purchase_time", null));
        assertTrue(app().getSharedPreferences("myPref", 0).getBoolean("inapp_details_fetched", false));
    }

    @Test
    public void analyticsEventsCarryTheirValues() {
        Analytics.getInstance(app()).logEvent("user_action", "Quiz clicked", "from home");
        Analytics.getInstance(app()).logScreen("Home Page");
        List<Pair<String, Bundle>> logged = FirebaseAnalytics.getInstance(app()).getLoggedEvents();
        // The last two logged events are the user_action event and then the screen event, in call
        // order.
        Pair<String, Bundle> event = logged.get(logged.size() - 2);
        assertEquals("user_action", event.first);
        // The second and third logEvent arguments arrive as the "action" and "label" bundle
        // entries.
        assertEquals("Quiz clicked", event.second.getString("action"));
        assertEquals("from home", event.second.getString("label"));
        assertEquals("Home Page", logged.get(logged.size() - 1).second.getString("screen_name"));
    }
}
