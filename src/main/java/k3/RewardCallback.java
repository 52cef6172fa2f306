/*
 * Single boolean outcome, delivered once the rewarded ad resolves.
 */
package k3;

/**
 * Told true when a rewarded ad grants its reward, false when the ad closes.
 */
public interface RewardCallback {
    void onRewardResult(boolean rewarded);
}
