// Stand-in for AdMob's rewarded ad (ad service, not rebuilt): a load answers on the main thread, a show
// runs showed, reward and dismissed in turn. A test can make loads fail with setLoadsFail.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static boolean loadsFail;
    private FullScreenContentCallback callback;

    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (loadsFail) {
                loadCallback.onAdFailedToLoad(new LoadAdError(3, "No fill"));
            } else {
                loadCallback.onAdLoaded(new RewardedAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /**
     * Calls showed, reward and dismissed at once on the caller's thread; AdMob opens an ad screen
     * and reports these as the user watches it.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) callback.onAdShowedFullScreenContent();
        listener.onUserEarnedReward(new RewardItem());
        if (callback != null) callback.onAdDismissedFullScreenContent();
    }
}
