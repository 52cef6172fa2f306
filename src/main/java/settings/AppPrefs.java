/*
 * Static read/write helpers over the private "myPref" preferences file, each tied to one boolean
 * key with a fixed default. Setters use apply(), so the new value is visible to later reads at
 * once while the disk write finishes in the background. The two premium keys are independent, so
 * callers must update whichever one a reader checks.
 */
package settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings, all kept in the "myPref" preferences.
 */
public class AppPrefs {

    /**
     * Asks the Context for the file on every call rather than caching it, so any Context from the
     * app works.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static boolean isWodNotificationsEnabled(Context context) {
        // Defaults to true, so word-of-day notifications stay on until they are explicitly turned
        // off.
        return prefs(context).getBoolean("wod_notifications_enabled", true);
    }

    public static void setWodNotificationsEnabled(Context context, boolean enabled) {
        prefs(context).edit().putBoolean("wod_notifications_enabled", enabled).apply();
    }

    public static boolean isPremiumPurchased(Context context) {
        // Separate from "ispremium"; setting one never changes the other.
        return prefs(context).getBoolean("premium_purchased", false);
    }

    public static void setPremiumPurchased(Context context, boolean purchased) {
        prefs(context).edit().putBoolean("premium_purchased", purchased).apply();
    }

    public static boolean isPurchaseRefreshNeeded(Context context) {
        // Defaults to false, so a refresh is only needed after a caller has set the flag.
        return prefs(context).getBoolean("purchase_refresh_needed", false);
    }

    public static void setPurchaseRefreshNeeded(Context context, boolean needed) {
        prefs(context).edit().putBoolean("purchase_refresh_needed", needed).apply();
    }

    /** Premium is read as "ispremium" wherever ads are decided. */
    public static boolean isPremiumActive(Context context) {
        return prefs(context).getBoolean("ispremium", false);
    }

    public static void setPremiumActive(Context context, boolean active) {
        prefs(context).edit().putBoolean("ispremium", active).apply();
    }

    /**
     * Write-only here; FirebaseUserHelperTest reads the same key straight from "myPref" to check
     * it.
     */
    public static void setInAppDetailsFetched(Context context, boolean fetched) {
        prefs(context).edit().putBoolean("inapp_details_fetched", fetched).apply();
    }
}
