// Stand-in for AdMob's reward (ad service, not rebuilt).
package com.google.android.gms.ads.rewarded;

public class RewardItem {
}
