/*
 * Checks that premium turns on in two steps across Home starts. The first start finds the
 * purchase, records it, stores its token in Firestore and asks for a refresh, but leaves ads on.
 * The next start completes activation, clears the refresh request and removes the banner. State
 * passes between the two starts only through AppPrefs and the fake billing and Firebase
 * singletons.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Host.app;
import static testing.Host.home;
import static testing.Host.idle;

import android.view.ViewGroup;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import settings.AppPrefs;

/** A premium purchase found by the billing manager turns premium on once, on the next Home start, and drops the ads. */
@RunWith(RobolectricTestRunner.class)
public class PremiumTest {

    @Test
    public void unpaidStaysWithoutPremium() {
        // Two starts without a purchase show that repeated starts alone never set either premium
        // flag.
        home();
        home();
        assertFalse(AppPrefs.isPremiumPurchased(app()));
        assertFalse(AppPrefs.isPremiumActive(app()));
    }

    @Test
    public void purchaseActivatesPremiumOnceAndStopsAds() {
        // The signed-in uid "buyer" becomes the document id in the Firestore path read below.
        FirebaseAuth.getInstance().signIn(new FirebaseUser("buyer", "Buyer", null, null, null, true));
        BillingClient.addPurchase(new Purchase("GPA.1", Collections.singletonList(BillingManager.PREMIUM_SKU),
                Purchase.PURCHASED, 1000L, "token-1", false));
        HomeActivity first = home();
        assertTrue(AppPrefs.isPremiumPurchased(app()));
        assertTrue(AppPrefs.isPurchaseRefreshNeeded(app()));
        // Right after the first start the purchase is recorded and a refresh is requested, yet
        // premium is not active and the banner keeps its one ad view.
        assertFalse(AppPrefs.isPremiumActive(app()));
        assertEquals(1, ((ViewGroup) first.findViewById(R.id.banner_container)).getChildCount());
        // The purchase is stored under user_detail/buyer/inapp_details, in a document named from
        // the "dict_Biology_" prefix plus the SKU.
        DocumentSnapshot stored = FirebaseFirestore.getInstance().collection("user_detail").document("buyer").collection("inapp_details")
                .document("dict_Biology_" + BillingManager.PREMIUM_SKU).get().getResult();
        assertEquals("token-1", stored.get("purchase_token"));

        HomeActivity second = home();
        // idle() lets the work started by the second Home finish before the flags are read.
        idle();
        assertTrue(AppPrefs.isPremiumActive(app()));
        assertFalse(AppPrefs.isPurchaseRefreshNeeded(app()));
        // The first Home's banner is emptied as well, so an already running Home also drops its ad
        // once premium turns on.
        assertEquals(0, ((ViewGroup) first.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) second.findViewById(R.id.banner_container)).getChildCount());
    }
}
