/*
 * Queries the owned purchases through the billing client. The first time a premium purchase shows
 * up as purchased, it sets the local premium flags and uploads the purchase list. It then hands
 * the raw result to an optional listener. The k3.BillingHelper entry point runs the same query
 * with no listener.
 */
package billing;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import app.remote.FirebaseUserHelper;
import callbacks.BillingHelper;
import settings.AppPrefs;

import java.util.List;

/**
 * Wraps the billing client: records a premium purchase that it finds, then reports the purchases.
 */
public class BillingManager implements k3.BillingHelper {
    static final String PREMIUM_SKU = "com.seltavik.ld.dict.premiumuser";
    private final Context context;
    /**
     * Created together with the manager, and GlobalApplication keeps only one manager.
     */
    private final BillingClient billingClient = new BillingClient();

    public BillingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Queries the owned purchases. A premium purchase not yet recorded is marked as purchased and
     * in need of a refresh, and stored on Firestore.
     */
    public void queryPurchases(BillingHelper callback) {
        billingClient.queryPurchasesAsync((BillingResult result, List<Purchase> purchases) -> {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PURCHASED && purchase.getProducts().contains(PREMIUM_SKU)
                        && !AppPrefs.isPremiumPurchased(context)) {
                    AppPrefs.setPremiumPurchased(context, true);
                    AppPrefs.setPurchaseRefreshNeeded(context, true);
                    // Uploads the whole list, not only the premium purchase.
                    FirebaseUserHelper.storePurchasesToFirebase(purchases);
                }
            }
            // Called whether or not anything matched, so a listener always hears when the query
            // ends.
            if (callback != null) {
                callback.onPurchasesUpdated(result, purchases);
            }
        });
    }

    @Override
    public void getInAppDataFromBillingClient() {
        queryPurchases(null);
    }
}
