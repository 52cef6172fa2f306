// Stand-in for Google Play Billing's client (billing service, not rebuilt): it owns no purchase, so it
// answers unpaid; only a test's own call to addPurchase gives it one.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {
    private static final List<Purchase> purchases = new ArrayList<>();

    public static synchronized void addPurchase(Purchase purchase) {
        purchases.add(purchase);
    }

    /** Answers with the purchases owned. */
    public synchronized void queryPurchasesAsync(PurchasesResponseListener listener) {
        // Answers synchronously on the calling thread; Play Billing answers asynchronously.
        listener.onQueryPurchasesResponse(new BillingResult(BillingResult.OK), new ArrayList<>(purchases));
    }
}
