/*
 * One-method hook that starts reading in-app purchases from the billing client.
 */
package k3;

/**
 * The billing manager as the Firestore helper asks it for purchases.
 */
public interface BillingHelper {
    void getInAppDataFromBillingClient();
}
