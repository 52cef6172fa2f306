/*
 * Maps string resources to static fields that screens read, such as the banner ad unit id used by
 * ActionBarImplementation.loadBannerAd.
 */
package app.resources.groupS2;

import com.seltavik.ld.dict.R;

/**
 * Holds string resource ids, static and not final like the other resource groups.
 */
public abstract class StringIds {
    /**
     * appName and app_name hold the same id, as do wordOfTheDay and word_of_the_day, so callers
     * may use either spelling.
     */
    public static int appName = R.string.app_name;
    public static int app_name = R.string.app_name;
    public static int homeTitle = R.string.home_title;
    public static int wordOfTheDay = R.string.word_of_the_day;
    public static int word_of_the_day = R.string.word_of_the_day;
    public static int word_of_day_key = R.string.word_of_day_key;
    public static int noFavourites = R.string.no_favourites;
    public static int rewarded_ad_error = R.string.rewarded_ad_error;
    public static int loading_message = R.string.loading_message;
    public static int rewarded_ad_unit_id = R.string.rewarded_ad_unit_id;
    public static int banner_ad_unit_id = R.string.banner_ad_unit_id;
    public static int empty_field = R.string.empty_field;
}
