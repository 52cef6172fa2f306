// Stand-in for Google Play Billing's result code (see BillingClient).
package com.android.billingclient.api;

public class BillingResult {
    public static final int OK = 0;
    final int responseCode;

    public BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }
}
