/*
 * Immutable value object for one stored purchase, filled once by the constructor and read through
 * getters. Every field, the purchase time included, is kept exactly as given.
 */
package app.remote;

/**
 * A purchase's details as kept in the local inapp_details table.
 */
public class InAppPurchaseDetail {
    private final String orderId;
    private final String purchaseToken;
    private final String sku;
    private final String purchaseTime;
    private final String developerPayload;
    /**
     * Boxed, so it may be null; unboxing the result of isAutoRenew without a check would throw a
     * NullPointerException.
     */
    private final Boolean autoRenew;

    public InAppPurchaseDetail(String orderId, String purchaseToken, String sku, String purchaseTime,
                               String developerPayload, Boolean autoRenew) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.autoRenew = autoRenew;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSku() {
        return sku;
    }

    /**
     * Text, not a number; AppUtils.saveInAppDetails stores it in preferences as it stands.
     */
    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    public Boolean isAutoRenew() {
        return autoRenew;
    }
}
