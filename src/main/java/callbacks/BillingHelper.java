/*
 * BillingManager passes here the query's result and raw purchase list, whether or not anything
 * matched.
 */
package callbacks;

import com.android.billingclient.api.BillingResult;

import java.util.List;

/**
 * Receives the purchases that the billing manager found.
 */
public interface BillingHelper {
    void onPurchasesUpdated(BillingResult billingResult, List list);
}
