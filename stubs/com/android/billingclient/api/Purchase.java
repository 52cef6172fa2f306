// Stand-in for Google Play Billing's purchase (see BillingClient).
package com.android.billingclient.api;

import java.util.List;

public class Purchase {
    public static final int PURCHASED = 1;
    private final String orderId;
    private final List<String> products;
    private final int state;
    private final long purchaseTime;
    private final String purchaseToken;
    private final boolean autoRenewing;

    /**
     * Takes fields as given; Play Billing builds a purchase from its JSON and signature.
     */
    public Purchase(String orderId, List<String> products, int state, long purchaseTime, String purchaseToken, boolean autoRenewing) {
        this.orderId = orderId;
        this.products = products;
        this.state = state;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
    }

    /** The order id. */
    public String getOrderId() {
        return orderId;
    }

    /** The product ids bought. */
    public List<String> getProducts() {
        return products;
    }

    /** The purchase state. */
    public int getPurchaseState() {
        return state;
    }

    /** The purchase time in ms. */
    public long getPurchaseTime() {
        return purchaseTime;
    }

    /** The purchase token. */
    public String getPurchaseToken() {
        return purchaseToken;
    }

    /** Whether it renews itself. */
    public boolean isAutoRenewing() {
        return autoRenewing;
    }
}
