/*
 * Immutable purchase snapshot whose toMap produces the field map written for one purchase. The
 * keys match the column names DataManager uses for the inapp_details table, plus app_name.
 */
package i3;

import java.util.HashMap;
import java.util.Map;

/**
 * A purchase as stored in the user's inapp_details collection.
 */
public class PurchaseRecord {
    private final String appName;
    private final String orderId;
    private final String purchaseToken;
    private final String sku;
    private final String developerPayload;
    /**
     * Held as text, unlike the numeric purchase time handed to DataManager.updateOrInsert.
     */
    private final String purchaseTime;
    /**
     * Boxed, so it may be null, and toMap passes that null through unchanged instead of turning it
     * into false.
     */
    private final Boolean autoRenew;

    public PurchaseRecord(String appName, String orderId, String purchaseToken, String sku,
                          String developerPayload, String purchaseTime, Boolean autoRenew) {
        this.appName = appName;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.sku = sku;
        this.developerPayload = developerPayload;
        this.purchaseTime = purchaseTime;
        this.autoRenew = autoRenew;
    }

    /**
     * Returns a new map with all seven keys always present, even when their values are null.
     */
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("app_name", appName);
        map.put("order_id", orderId);
        map.put("purchase_token", purchaseToken);
        map.put("sku", sku);
        map.put("developer_payload", developerPayload);
        map.put("purchase_time", purchaseTime);
        map.put("is_autorenew", autoRenew);
        return map;
    }
}
