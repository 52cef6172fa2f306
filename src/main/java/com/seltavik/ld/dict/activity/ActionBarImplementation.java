/*
 * Gives subclass screens a shared toolbar, drawer and banner setup. A screen calls initDrawer and
 * setupActionBar after setting its layout, then loadBannerAd with its container id. The two
 * protected flags let a screen hide the options menu or keep the up arrow from closing it. Option
 * clicks go first to the drawer toggle, then to up navigation.
 */
package com.seltavik.ld.dict.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.seltavik.ld.dict.R;

import app.remote.Analytics;
import app.resources.groupS2.ResourceGroupFive;
import app.resources.groupS2.StringIds;
import settings.AppPrefs;

/**
 * Base of the app's screens: the action bar with its drawer toggle, the drawer's item listener,
 * the banner ad and the in-app update manager.
 */
public class ActionBarImplementation extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * When true, the home item is not taken as back, so the home screen does not finish itself.
     */
    protected Boolean isHomeScreen = Boolean.FALSE;
    /**
     * Returned from onCreateOptionsMenu; false hides the menu.
     */
    protected Boolean showMenuOptions = Boolean.TRUE;
    protected AppUpdateManager appUpdateManager;
    private DrawerLayout drawer;
    private ActionBarDrawerToggle drawerToggle;

    /**
     * Opens the same "myPref" file as GlobalApplication.sharedPreferences, so both see the same
     * keys.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("myPref", Context.MODE_PRIVATE);
    }

    public static SharedPreferences.Editor getPrefsEditor(Context context) {
        return getPrefs(context).edit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in onCreate, so subclasses have it only after super.onCreate has run.
        appUpdateManager = AppUpdateManagerFactory.create(this);
    }

    /** Finds the screen's drawer, so that a picked drawer item can close it. */
    protected void initDrawer() {
        // The layout must be set first; without such a view, drawer stays null and a picked item
        // does not close anything.
        drawer = findViewById(ResourceGroupFive.drawerLayout);
    }

    /**
     * Shows the title in the action bar (the toolbar's when one is given), with the drawer toggle
     * when there is a drawer and the up arrow when asked for.
     */
    protected void setupActionBar(String title, Toolbar toolbar, DrawerLayout drawerLayout, boolean showHome) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(showHome);
        }
        // The null check on drawerToggle keeps a second call from adding another listener to the
        // same drawer.
        if (drawerLayout != null && drawerToggle == null) {
            // With a null toolbar, the toggle works on the support action bar set up just above.
            drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
            drawerLayout.addDrawerListener(drawerToggle);
            // Makes the toggle icon match whether the drawer is open at this moment.
            drawerToggle.syncState();
        }
    }

    /** Places a banner in the container for a user without premium; premium removes it. */
    protected void loadBannerAd(Activity activity, int containerId) {
        ViewGroup container = activity.findViewById(containerId);
        if (container == null) {
            return;
        }
        // Cleared first, so a second call replaces the old banner and a premium user ends up with
        // an empty container.
        container.removeAllViews();
        if (AppPrefs.isPremiumActive(activity)) {
            return;
        }
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(activity.getString(StringIds.banner_ad_unit_id));
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** Records that the screen found no signed-in user. */
    protected void onUserMissing(Boolean fromHome) {
        // fromHome must not be null, because it is unboxed to choose the label.
        Analytics.getInstance(this).logEvent("user_state", "user missing", fromHome ? "from home" : "from screen");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Only showMenuOptions decides whether the menu shows; the result of super is ignored.
        return showMenuOptions;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle gets the item first, so its icon opens the drawer before the home check below
        // could finish the screen.
        if (drawerToggle != null && drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        // isHomeScreen is unboxed here; on every other screen the up arrow closes the screen.
        if (item.getItemId() == android.R.id.home && !isHomeScreen) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        if (drawer != null) {
            drawer.closeDrawer(GravityCompat.START);
        }
        // Always consumes the pick; any action for the item is left to screens that override this.
        return true;
    }
}
