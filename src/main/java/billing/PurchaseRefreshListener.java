/*
 * AppUtils.onPurchaseCompleted calls refreshBannerAds on the front screen when that screen
 * implements this.
 */
package billing;

/**
 * A screen that refreshes purchases and banner ads on request.
 */
public interface PurchaseRefreshListener {
    void refreshPurchases();

    void refreshBannerAds();
}
