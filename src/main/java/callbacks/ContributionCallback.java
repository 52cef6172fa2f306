/*
 * AppUtils.saveContribution reports here when its Firestore batch commit finishes.
 */
package callbacks;

/**
 * Told whether a contribution reached Firestore.
 */
public interface ContributionCallback {
    void onSuccess();

    void onFailure();
}
