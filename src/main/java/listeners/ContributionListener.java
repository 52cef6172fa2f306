/*
 * Receives the contribution_key after its contribution has been saved.
 */
package listeners;

/**
 * Told which contribution was stored on Firestore.
 */
public interface ContributionListener {
    void onContributionSaved(String contributionKey);
}
