/*
 * Keeps a single rewarded ad per process and tracks its state in a static code: -1 before any load
 * or after an ad is shown, 0 while loading, 1 when an ad is held, 2 after loading or showing
 * failed. The constructor starts the first load. showRewardedAd branches on that code: it shows
 * the ad at once, waits 2.5 seconds behind a progress dialog and rechecks through showAdWhenReady,
 * or shows an error toast and reloads. showAd attaches full-screen callbacks that drop the ad once
 * it is dismissed or fails to show, and its reward listener stores an unlock time one hour ahead.
 * When the "ispremium" preference is set, loadAd returns at once and no ad is requested.
 */
package app.remote;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.widget.Toast;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import common.AppUtils;

import k3.RewardCallback;

import app.resources.groupS2.StringIds;
import app.resources.groupS2.StyleIds;

/**
 * Management of the rewarded ads that can be loaded, and then shown. This class is a singleton.
 */
public class RewardedAdManager {
    /**
     * The loaded ad, or null until onAdLoaded runs and again after a dismissal, a failed show or
     * reloadAd. getAdStatus treats any non-null value as status 1.
     */
    private RewardedAd rewardedAd = null;
    /**
     * Shared by showRewardedAd and showAd; the show callbacks dismiss whichever dialog this field
     * holds when they run.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Counts failed loads and is reset to 0 only when an ad is dismissed. With reload true,
     * failures 1, 2 and 3 each retry, and the fourth sets status 2, so four attempts in all.
     */
    private int failedLoadCount = 0;
    /**
     * Static, unlike the other state, but only the single instance writes it.
     */
    private static int adStatus = -1;

    private static RewardedAdManager instance = null;

    private RewardedAdManager(Context context) {
        // Loads with retries enabled; this is the only call that passes true.
        loadAd(context, true);
    }

    /**
     * Synchronized so that concurrent first calls create one instance; only the first caller's
     * context is used for that initial load.
     */
    public static synchronized RewardedAdManager getInstance(Context context){
        if(instance == null)
            instance = new RewardedAdManager(context);
        return instance;
    }

    /**
     * Dismisses the progress dialog and acts on the current ad status.
     */
    private void showAdWhenReady(final Activity activity,
                                 final ProgressDialog progressDialog,
                                 final Context context,
                                 final RewardCallback callback) {
        // The dialog is dismissed only while the activity is alive; a finishing activity is left
        // alone.
        if(!activity.isFinishing()) {
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        }

        // Rechecked once after the delay. If the ad is still loading (0), the user only sees the
        // toast and no further check is scheduled.
        switch (getAdStatus()) {
            case -1: {
                //Nothing to do
                break;
            }
            case 0: {
                if(!activity.isFinishing()) {
                    AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
                }
                break;
            }
            case 1: {
                if(!activity.isFinishing()) {
                    showAd(activity, callback);
                }
                break;
            }
            case 2: {
                System.out.println("RewardedAdsManager not loaded");
                if(!activity.isFinishing()) {
                    AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
                }
                // Drops any held ad and loads once without retries.
                reloadAd(activity);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Grants a reward for this ad: stores an unlock expiry time one hour ahead in the
     * shared preferences and then notifies the callback.
     */
    private static void grantReward(Context activity, RewardCallback callback,
                                    RewardItem ignoredRewardItem) {
        // Writes to the "myPref" file, not to the preferences returned by
        // ActionBarImplementation.getPrefs.
        SharedPreferences.Editor editor
                = activity.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit();
        // 1000 * 60 * 60 = 3,600,000 ms, which is one hour. The product fits in an int and is then
        // added to the long time.
        long expiryTime = System.currentTimeMillis() + (1000 * 60 * 60);
        editor.putLong("terms_unlocked_using_rewarded_video_till", expiryTime);
        editor.apply();
        if(callback != null){
            callback.onRewardResult(true);
        }
        System.out.println("RewardedAdsManager ads onUserEarnedReward");
    }

    public  void showRewardedAd(final Context context, final RewardCallback callback) {
        // The context must be an Activity; any other context makes this cast throw
        // ClassCastException.
        Activity currActivity = (Activity) context;

        switch (getAdStatus()) {
            // Reached when no ad is held, for example after a dismissed ad or when loading was
            // skipped for a premium user. It only toasts and starts no load.
            case -1: {
                if(!currActivity.isFinishing()) {
                    AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
                }
                break;
            }
            case 0: {
                // Still loading: show a progress dialog and check again after a delay
                if(ActionBarImplementation.getPrefs(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
                    System.out.println("Theme :  dark theme");
                    progressDialog = new ProgressDialog(context, StyleIds.dark_dialog_theme);
                }else if(ActionBarImplementation.getPrefs(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
                    System.out.println("Theme : light theme");
                    progressDialog = new ProgressDialog(context, StyleIds.light_dialog_theme);
                }else{
                    System.out.println("Theme : system default");
                    if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                        System.out.println("Theme : system default : dark theme");
                        progressDialog = new ProgressDialog(context, StyleIds.dark_dialog_theme);
                    } else {
                        System.out.println("Theme : system default : light theme");
                        progressDialog = new ProgressDialog(context, StyleIds.light_dialog_theme);
                    }
                }

                progressDialog.setMessage(currActivity.getString(StringIds.loading_message));
                progressDialog.show();

                // A Handler built this way binds to the calling thread's Looper, so this method
                // must run on a thread that has one, such as the main thread.
                final Handler handler = new Handler();
                // A final copy is captured so that the delayed check dismisses this dialog even if
                // showAd replaces the field in the meantime.
                final ProgressDialog finalProgressDialog = progressDialog;
                // A single recheck, 2500 ms later.
                handler.postDelayed(() ->
                        showAdWhenReady(currActivity, finalProgressDialog, context, callback),
                        2500);
                break;
            }
            case 1: {
                if(!currActivity.isFinishing()) {
                    showAd(currActivity, callback);
                }
                break;
            }
            case 2: {
                System.out.println("RewardedAdsManager not loaded");
                if(!currActivity.isFinishing()) {
                    AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
                }
                reloadAd(currActivity);
                break;
            }
            default:
                break;
        }
    }

    public boolean isAdLoaded(){
        return rewardedAd != null;
    }

    public int getAdStatus(){
        System.out.println("RewardedAdsManager rewardedAdsStatus :-" + adStatus);
        // Any held ad reports 1. This includes an ad already shown but not yet dismissed, even
        // though showAd set the code to -1.
        if(rewardedAd!=null){
            adStatus = 1;
        }

        return adStatus;
    }

    public void loadAd(final Context context, final boolean reload) {
        // A premium user returns here before adStatus changes, so the code keeps its previous
        // value.
        boolean premium = ActionBarImplementation.getPrefs(context).getBoolean("ispremium", false);
        if(premium){
            return;
        }
        // Set before the request is made, so callers see 0 while it is in flight.
        adStatus = 0;
        AdRequest adRequest = new AdRequest.Builder().build();
        String adId = context.getString(StringIds.rewarded_ad_unit_id);
        System.out.println("RewardedAdsManager ads loadAd requesting");
        RewardedAd.load(
            context,
            adId,
            adRequest,
            new RewardedAdLoadCallback() {
                @Override
                public void onAdLoaded(RewardedAd ad) {
                    adStatus = 1;
                    rewardedAd = ad;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    failedLoadCount++;
                    // reloadAd and showAd pass reload false, so their loads go straight to status
                    // 2 on the first failure.
                    if (reload && failedLoadCount <= 3) {
                        System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad, reload attempt:" + failedLoadCount);
                        // Recursive retry with the same context. The count is not reset here, so
                        // it keeps growing across retries.
                        loadAd(context, true);
                    } else {
                        adStatus = 2;
                        System.out.println("RewardedAdsManager ads onRewardedAdFailedToLoad");
                    }
                }
            });
    }

    public void reloadAd(Context context) {
        // Clears the cached ad before the fresh single-attempt load; any exception is printed and
        // not rethrown.
        try {
            if(rewardedAd!=null){
                rewardedAd = null;
            }
            System.out.println("RewardedAdsManager call to loadRewardedAds");
            loadAd(context, false);
        }catch(Exception e){
            e.printStackTrace();
        }
    }



    /**
    Shows the ad
     */
    public void showAd(Context context, final RewardCallback callback){
        // Dialog theme follows the saved theme setting
        if(ActionBarImplementation.getPrefs(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme :  dark theme");
            progressDialog = new ProgressDialog(context, StyleIds.dark_dialog_theme);
        }else if(ActionBarImplementation.getPrefs(context).getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")){
            System.out.println("Theme : light theme");
            progressDialog = new ProgressDialog(context, StyleIds.light_dialog_theme);
        }else{
            System.out.println("Theme : system default");
            if ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                progressDialog = new ProgressDialog(context, StyleIds.dark_dialog_theme);
            } else {
                System.out.println("Theme : system default : light theme");
                progressDialog = new ProgressDialog(context, StyleIds.light_dialog_theme);
            }
        }


        // The dialog stays up until the ad is shown or fails to show, or until the null branch
        // below dismisses it.
        progressDialog.setMessage(context.getString(StringIds.loading_message));
        progressDialog.show();


        // Attached before show so the callbacks see this ad's lifecycle. Callers reach this method
        // only when getAdStatus returned 1, which means an ad is held.
        rewardedAd.setFullScreenContentCallback(
            new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    rewardedAd = null;
                    failedLoadCount = 0;
                    // Reports false on every dismissal. An earned reward is reported separately,
                    // with true, by grantReward.
                    callback.onRewardResult(false);
                    System.out.println("RewardedAdsManager ads onAdDismissedFullScreenContent");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    System.out.println("RewardedAdsManager ads onRewardedAdFailedToShow");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }


                    AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
                    String s;
                    // The error code only chooses the log text. The user sees the same toast for
                    // every code.
                    switch (adError.getCode()) {
                        case 0: {
                            s = "RewardedAdsManager onAdFailedToShowFullScreenContent ads something happened in internally";
                            break;
                        }
                        case 1: {
                            s = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_AD_REUSED ";
                            break;
                        }
                        case 2: {
                            s = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_NOT_READY";
                            break;
                        }
                        case 3: {
                            s = "RewardedAdsManager onAdFailedToShowFullScreenContent ERROR_CODE_APP_NOT_FOREGROUND";
                            break;
                        }
                        default: {
                            s = "RewardedAdsManager onAdFailedToShowFullScreenContent : " + adError;
                            break;
                        }
                    }
                    System.out.println(s);
                    // After a failed show the ad is dropped and the code set to 2, so the next
                    // showRewardedAd toasts and reloads.
                    rewardedAd = null;
                    adStatus = 2;

                }

                @Override
                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    System.out.println("RewardedAdsManager ads onAdShowedFullScreenContent");
                }
            });

        if (rewardedAd != null) {
            rewardedAd.show((Activity) context,
                rewardItem -> grantReward(context, callback, rewardItem)
            );
            // Set right after show. getAdStatus still returns 1 until dismissal clears rewardedAd.
            adStatus = -1;
            System.out.println("RewardedAdsManager ads rewardedAdPrimary Show");
        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            AppUtils.showToast(context, context.getString(StringIds.rewarded_ad_error), Toast.LENGTH_LONG);
            rewardedAd = null;
            // A single load attempt with no retries.
            loadAd(context, false);
        }
    }
}
