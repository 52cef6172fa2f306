/*
 * Exercises HomeActivity from its user-facing side. It covers the tiles that start other screens,
 * the favourites and store buttons with their preconditions, and the search menu and back key. It
 * also covers the notification-permission dialog and its two answers, and the extras that arrive
 * from the splash after a notification tap. Theme dimming and the banner round it out. Most tests
 * click a view, run the looper with idle(), and then read the next started intent, the latest
 * toast or dialog, prefs in "myPref", or the shadow AlarmManager.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Host.app;
import static testing.Host.home;
import static testing.Host.idle;
import static testing.Host.sql;

import android.Manifest;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;
import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The Home screen's tiles, menu, back key, permission dialog, notification extras and theme. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Same prefs file and mode the app code reads, so values written here are seen by the next
     * Home start.
     */
    private static SharedPreferences prefs() {
        return app().getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    @Test
    public void tilesStartTheirScreensFromHome() {
        HomeActivity home = home();
        int[] tiles = {R.id.categories_button, R.id.contribute_button, R.id.quiz_button};
        Class<?>[] screens = {CategoriesActivity.class, ContributeActivity.class, SelectCategoryForQuizActivity.class};
        // The tiles and screens arrays are paired by index, and every started intent must carry
        // "Home Page" as its fromPage extra.
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            // Between a tile click and idle() the featured button stays unclickable, so a second
            // tap cannot start another screen while the first is pending. It becomes clickable
            // again once the looper runs.
            assertFalse(home.findViewById(R.id.featured_button).isClickable());
            idle();
            assertTrue(home.findViewById(R.id.featured_button).isClickable());
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals("Home Page", started.getStringExtra("fromPage"));
        }
    }

    @Test
    public void favouritesOpenOnlyWithStoredFavourites() {
        HomeActivity home = home();
        home.findViewById(R.id.favourites_button).performClick();
        idle();
        // With no favourites stored, no screen starts and only the toast appears.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No favourites yet", ShadowToast.getTextOfLatestToast());

        // A favourite needs both a terms row and a favourites row pointing at its id (7) before
        // the button opens FavoritesActivity.
        sql("INSERT INTO terms (id, word, description) VALUES (?, ?, ?)", 7, "Osmosis", "Movement of water");
        sql("INSERT INTO favourites (term_id) VALUES (?)", 7);
        home.findViewById(R.id.favourites_button).performClick();
        idle();
        assertEquals(FavoritesActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void featuredOpensTheStoreOnlyWithAConnection() {
        HomeActivity home = home();
        home.findViewById(R.id.featured_button).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/dev"));

        // Clearing the active network makes the same click start nothing.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.findViewById(R.id.featured_button).performClick();
        idle();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void searchMenuAndBackKey() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.search_item);
        assertEquals(SearchActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // While the drawer is open, back only closes it and starts no screen.
        drawer.openDrawer(GravityCompat.START, false);
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        drawer.closeDrawer(GravityCompat.START, false);

        // With the drawer closed, back opens AppExitActivity for a result under request code 306
        // instead of finishing Home.
        home.onBackPressed();
        ShadowActivity.IntentForResult exit = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(AppExitActivity.class.getName(), exit.intent.getComponent().getClassName());
        assertEquals(306, exit.requestCode);
    }

    @Test
    public void notificationPermissionAllowSchedulesWordOfTheDay() {
        HomeActivity home = home();
        // The permission dialog appears on the first Home start with no user action.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(prefs().getBoolean("is_alert_dialog_notification_show", false));
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);

        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Granting the permission enables word-of-the-day notifications, marks the first call as
        // done and schedules an alarm.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(settings.AppPrefs.isWodNotificationsEnabled(home));
        assertTrue(prefs().getBoolean("wod_call_for_first_time", false));
        assertNotNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());

        // A second Home start must not show a new dialog, so the latest dialog is still the one
        // answered above.
        home();
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void notificationPermissionCancelTurnsNotificationsOff() {
        home();
        // Cancel still marks the dialog and first call as done, but turns notifications off. It
        // then shows a follow-up message and schedules no alarm.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(settings.AppPrefs.isWodNotificationsEnabled(app()));
        assertTrue(prefs().getBoolean("wod_call_for_first_time", false));
        assertTrue(prefs().getBoolean("is_alert_dialog_notification_show", false));
        assertEquals("Notification permission can be enabled from phone settings page to get daily updates.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertNull(shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
    }

    /**
     * Creating the splash with the given extras returns the intent it starts, so Home receives the
     * extras as the splash passes them on.
     */
    private static Intent throughSplash(Intent extras) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, extras).create().get();
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void notificationTapsOpenTheTerm() {
        // A word-of-the-day tap with wordsid 42 makes Home open TermsDetailActivity with the same
        // id.
        Intent wod = new Intent().putExtra("fromWOD", true).putExtra("wordsid", 42);
        HomeActivity home = home(throughSplash(wod));
        Intent term = shadowOf(home).getNextStartedActivity();
        assertEquals(TermsDetailActivity.class.getName(), term.getComponent().getClassName());
        assertEquals(42, term.getIntExtra("wordsid", 0));

        // With wod_show set, the same extras open nothing.
        prefs().edit().putBoolean("wod_show", true).apply();
        assertNull(shadowOf(home(throughSplash(wod))).getNextStartedActivity());

        Intent push = new Intent().putExtra("fromGcm", true).putExtra("entityId", "entity-9");
        term = shadowOf(home(throughSplash(push))).getNextStartedActivity();
        assertEquals("entity-9", term.getStringExtra("entityId"));

        // A push with an empty entityId opens nothing, while "entity-9" is passed through.
        push.putExtra("entityId", "");
        assertNull(shadowOf(home(throughSplash(push))).getNextStartedActivity());
    }

    @Test
    public void darkThemeDimsTheTiles() {
        // The theme is read when Home starts, so each setting needs a fresh home() call: dark
        // gives alpha 0.3, light gives 1.
        prefs().edit().putString("SYSTEMDEFAULT", "DARKMODE").apply();
        assertEquals(0.3f, home().findViewById(R.id.dim_layout).getAlpha(), 0.001f);
        prefs().edit().putString("SYSTEMDEFAULT", "LIGHTMODE").apply();
        assertEquals(1f, home().findViewById(R.id.dim_layout).getAlpha(), 0.001f);
    }

    @Test
    public void bannerOnlyWithoutPremium() {
        android.view.ViewGroup banner = home().findViewById(R.id.banner_container);
        assertEquals(1, banner.getChildCount());
        assertTrue(((com.google.android.gms.ads.AdView) banner.getChildAt(0)).isLoaded());

        // Setting premium active before a new start leaves that Home's banner empty; without it
        // the banner holds one AdView that has loaded.
        settings.AppPrefs.setPremiumActive(app(), true);
        banner = home().findViewById(R.id.banner_container);
        assertEquals(0, banner.getChildCount());
    }
}
