/*
 * Drives RewardedAdManager through four paths: a load that finished before the show call, a show
 * call made while the load is still pending, a load that fails and is retried, and a premium user.
 * Every test builds a fresh manager through getInstance. It then runs the main looper with idle()
 * when a pending load must finish. Each test then checks what the show callback reported, the
 * prefs deadline, the toast or the numeric status from getAdStatus.
 */
package app.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Host.app;
import static testing.Host.idle;

import android.app.Activity;
import android.app.ProgressDialog;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The rewarded ad shows and rewards when loaded, waits while loading, reloads after a failure, and never loads for premium. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    /**
     * Each value the show callback passes is appended here in order, so assertRewarded can check
     * the exact sequence.
     */
    private final List<Boolean> results = new ArrayList<>();
    private Activity activity;

    /**
     * The singleton and its status live in static fields that outlive one test in the same JVM, so
     * both are put back by reflection: instance to null and adStatus to -1, the value
     * premiumLoadsNothing expects when nothing is loaded.
     */
    @Before
    public void freshManager() throws Exception {
        for (String name : new String[]{"instance", "adStatus"}) {
            Field f = RewardedAdManager.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, name.equals("adStatus") ? (Object) (-1) : null);
        }
        // RewardedAd.setLoadsFail is a global switch, so it is reset here too; only
        // failedLoadShowsToastAndReloads turns it on.
        RewardedAd.setLoadsFail(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void assertRewarded(long before) {
        // The callback must fire exactly twice, first with true and then with false; a missing or
        // extra call fails the comparison.
        assertEquals(java.util.Arrays.asList(true, false), results);
        // The deadline must fall one hour (3600000 ms) past the show call. For example, with
        // before = 1000 the stored value must be at least 3601000 and at most the current time
        // plus 3600000.
        long till = app().getSharedPreferences("myPref", 0).getLong("terms_unlocked_using_rewarded_video_till", 0);
        assertTrue(till >= before + 3600000L && till <= System.currentTimeMillis() + 3600000L);
    }

    @Test
    public void loadedAdShowsAndRewards() {
        RewardedAdManager manager = RewardedAdManager.getInstance(activity);
        // Running the looper here lets the load started by getInstance finish, so the show call
        // finds the ad ready.
        idle();
        long before = System.currentTimeMillis();
        manager.showRewardedAd(activity, results::add);
        assertRewarded(before);
    }

    @Test
    public void adStillLoadingWaitsWithProgressThenShows() {
        RewardedAdManager manager = RewardedAdManager.getInstance(activity);
        long before = System.currentTimeMillis();
        // No idle() has run, so the load is still pending and the call must not report anything
        // yet.
        manager.showRewardedAd(activity, results::add);
        assertTrue(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        assertTrue(results.isEmpty());
        idle();
        assertRewarded(before);
    }

    @Test
    public void failedLoadShowsToastAndReloads() {
        RewardedAd.setLoadsFail(true);
        RewardedAdManager manager = RewardedAdManager.getInstance(activity);
        idle();
        // The failed load leaves the status at 2. The show call then toasts the error and the
        // status drops to 0. Once loads succeed again, idle() lets the retry finish and the status
        // becomes 1.
        assertEquals(2, manager.getAdStatus());
        manager.showRewardedAd(activity, results::add);
        assertEquals(app().getString(com.seltavik.ld.dict.R.string.rewarded_ad_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, manager.getAdStatus());
        RewardedAd.setLoadsFail(false);
        idle();
        assertEquals(1, manager.getAdStatus());
    }

    @Test
    public void premiumLoadsNothing() {
        app().getSharedPreferences("myPref", 0).edit().putBoolean("ispremium", true).apply();
        RewardedAdManager manager = RewardedAdManager.getInstance(activity);
        idle();
        // With the premium flag set before getInstance, no load changes the status from the -1 set
        // in freshManager.
        assertEquals(-1, manager.getAdStatus());
        manager.showRewardedAd(activity, results::add);
        assertTrue(results.isEmpty());
        assertEquals(app().getString(com.seltavik.ld.dict.R.string.rewarded_ad_error), ShadowToast.getTextOfLatestToast());
    }
}
