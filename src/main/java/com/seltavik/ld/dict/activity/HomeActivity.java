/*
 * Runs the app's home screen. After a launch-state gate, onCreate binds five tiles, each routed
 * through AppUtils.animateTap with its own listener that shares one array of all five views. It
 * also forwards deep-link launches from push and word-of-day notifications to the term detail
 * screen, uploads pending contributions, settles premium state and queries purchases. On Android
 * 13 and later it asks once for notification permission, using a dialog and an activity-result
 * launcher. The "myPref" preferences hold the one-time flags these steps share. onResume re-checks
 * the user, rebuilds the drawer, action bar and banner, and logs in-app update status.
 */
package com.seltavik.ld.dict.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.billingclient.api.BillingResult;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;
import com.seltavik.ld.dict.archit.ui.activities.TermsDetailActivity;
import com.seltavik.ld.dict.services.SavePendingContributionToFirebase;
import com.google.android.material.navigation.NavigationView;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.firebase.auth.FirebaseAuth;

import app.remote.Analytics;
import app.remote.WordOfDayScheduler;

import common.AppUtils;
import common.DataManager;

import callbacks.BillingHelper;

import billing.PurchaseRefreshListener;

import settings.AppPrefs;

import app.resources.groupS2.MenuIds;
import app.resources.groupS2.ResourceGroupFive;
import app.resources.groupS2.ResourceGroupSix;
import app.resources.groupS2.StringIds;

import java.util.List;

/**
 * Implements BillingHelper and PurchaseRefreshListener, so the billing manager can call back into
 * this activity through refreshPurchases, refreshBannerAds and onPurchasesUpdated.
 */
public class HomeActivity extends ActionBarImplementation implements BillingHelper, PurchaseRefreshListener {

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ImageView categoriesButton;
    private ImageView contributeButton;
    private ImageView favouritesButton;
    private ImageView quizButton;
    private ImageView featuredButton;
    /**
     * prefs and prefsEditor are assigned in onCreate, and the intent, dialog and permission
     * handlers read or write them. Those handlers must therefore run only after that assignment.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private LinearLayout dimLayout;
    /**
     * Only refreshBannerAds sets this flag. While it is true, onResume skips the in-app update
     * check, and no code in this class sets it back to false.
     */
    private boolean bannerRefreshPending = false;
    private final ActivityResultLauncher<String> notificationPermissionLauncher;

    {
        // Registration happens in an instance initializer, during construction, because AndroidX
        // requires registerForActivityResult to be called before the activity is started. The
        // callback receives whether POST_NOTIFICATIONS was granted.
        notificationPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                        granted -> {
                            handleNotificationResult(granted);
                        });
    }

    private void handleGcmIntent() {
        // A launch is forwarded only when it is marked fromGcm and its entityId is neither null
        // nor empty. In every other case the home screen simply stays.
        if (getIntent().getBooleanExtra("fromGcm", false)) {
            String entityId = getIntent().getStringExtra("entityId");
            if (entityId != null && !entityId.equalsIgnoreCase("")) {
                Intent intent = new Intent(HomeActivity.this, TermsDetailActivity.class);
                intent.putExtra("fromGcm", true);
                intent.putExtra("catname","Notification");
                intent.putExtra("entityId", entityId);
                startActivity(intent);
            }
        }
    }

    private void handleWodIntent() {
        // A word-of-day launch is forwarded unless the wod_show preference is true. wordsid falls
        // back to 0 when the extra is absent, and termpos is always sent as 0.
        if(getIntent().getBooleanExtra("fromWOD", false)&& !prefs.getBoolean("wod_show", false)) {
            Intent intent = new Intent(HomeActivity.this, TermsDetailActivity.class);
            intent.putExtra("catname", getString(StringIds.wordOfTheDay));
            intent.putExtra("fromWOD", true);
            intent.putExtra("wordsid", getIntent().getIntExtra("wordsid", 0));
            intent.putExtra("termpos", 0);
            // NEW_TASK together with CLEAR_TOP closes any activities above an existing
            // TermsDetailActivity in its task instead of stacking another instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            Analytics.getInstance(HomeActivity.this).logEvent("user_action", "term detail clicked", "from WOD");
        }
    }

    private void handleNotificationResult(Boolean granted) {
        // Both outcomes set wod_call_for_first_time, whatever the answer. Only a grant enables
        // word-of-day notifications and schedules them through WordOfDayScheduler.
        if (granted) {
            AppPrefs.setWodNotificationsEnabled(this, true);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
            new WordOfDayScheduler(this).schedule();
        } else {
            AppPrefs.setWodNotificationsEnabled(this, false);
            prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        }
    }

    /**
     * Each open* method passes its own ImageView field to animateTap, together with a fresh
     * listener bound to the shared views array.
     */
    private void openCategories(View[] views, View tile) {
        AppUtils.animateTap(categoriesButton, new CategoriesTileListener(this, views));
    }

    private void openFavourites(View[] views, View tile) {
        AppUtils.animateTap(favouritesButton, new FavouritesTileListener(this, views));
    }

    private void openFeatured(View[] views, View tile) {
        // The featured tile animates and opens its link only when checkConnection returns true.
        // Otherwise the tap does nothing more here.
        if (AppUtils.checkConnection(this, Boolean.TRUE, null)) {
            AppUtils.animateTap(featuredButton, new FeaturedTileListener(this, views));
        }
    }

    private void openContribute(View[] views, View tile) {
        AppUtils.animateTap(contributeButton, new ContributeTileListener(this, views));
    }

    private void openQuiz(View[] views, View tile) {
        AppUtils.animateTap(quizButton, new QuizTileListener(this, views));
    }

    /**
     * This is the success callback of getAppUpdateInfo. It only prints to standard output, adding
     * a second line for a DOWNLOADED status, and it starts no install.
     */
    private static void logInAppUpdateStatus(AppUpdateInfo updateInfo) {
        System.out.println("InAppUpdate : onResume");
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            System.out.println("InAppUpdate : onResume : InstallStatus.DOWNLOADED");
        }
    }

    private static void dismissDialog(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }

    /**
     * Runs from the Allow button. It launches the system permission request, whose answer arrives
     * in handleNotificationResult, and records the explanatory dialog as shown so onCreate will
     * not show it again.
     */
    private void requestNotificationPermission(DialogInterface dialogInterface, int i) {
        notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }

    /**
     * Runs from the Cancel button. It treats the refusal like a denied request, then shows a
     * second dialog pointing to the phone's settings and records the first dialog as shown.
     */
    private void onNotificationDeclined(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        AppPrefs.setWodNotificationsEnabled(this, false);
        prefsEditor.putBoolean("wod_call_for_first_time", true).apply();
        showNotificationSettingsDialog();
        prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
    }

    private void showNotificationSettingsDialog() {
        // The dialog is not cancelable, so back or an outside tap cannot dismiss it; only the OK
        // button closes it.
        new AlertDialog.Builder(this)
                .setMessage("Notification permission can be enabled from phone settings page to get daily updates.")
                .setPositiveButton("OK", (dialog, which) -> {
                    dismissDialog(dialog, which);
                })
                .setCancelable(false)
                .show();
    }

    private void showNotificationPermissionDialog() {
        // Also not cancelable, so the user must pick Allow or Cancel, and each of those paths
        // records the dialog as shown.
        new AlertDialog.Builder(this)
                .setMessage("Notification permission is required for daily updates.")
                .setPositiveButton("Allow", (dialog, which) -> {
                    requestNotificationPermission(dialog, which);
                })
                .setNegativeButton("Cancel", (dialog, which) -> {
                    onNotificationDeclined(dialog, which);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List list) {
    }

    /**
     * Two independent steps. With a network, pending contributions from DataManager go to
     * SavePendingContributionToFirebase as one batch, and an empty list enqueues nothing. Then,
     * with or without a network, a premium purchase flagged for refresh is activated.
     */
    public void syncPendingPurchases() {
        if (AppUtils.isNetworkAvailable(this)) {
            List idList = DataManager.getInstance().getPendingContributions();
            System.out.println("Split check : " + idList.size());
            if (idList.size() > 0) {
                System.out.println("Split check : " + idList.size());
                SavePendingContributionToFirebase.enqueuePending(this, idList, new Intent(this, SavePendingContributionToFirebase.class));
                System.out.println("Split check : " + idList.size());
            }
        }
        if(AppPrefs.isPremiumPurchased(this)&&AppPrefs.isPurchaseRefreshNeeded(this)){
            AppPrefs.setPremiumActive(this, true);
            // Clearing the refresh flag keeps later calls, such as the one on each onCreate, from
            // running onPurchaseCompleted again for the same purchase.
            AppPrefs.setPurchaseRefreshNeeded(this,false);
            AppUtils.onPurchaseCompleted(this, "After Purchase");
        }
    }

    @Override
    public void refreshPurchases() {
        // This is the same purchase query onCreate makes, with this activity as the listener that
        // receives the results.
        AppUtils.getBillingManager(this).queryPurchases(this);
    }

    @Override
    public void refreshBannerAds() {
        // The flag is set before onResume is re-run on the UI thread. The rerun therefore reloads
        // the banner but skips the update check. runOnUiThread runs the call at once when already
        // on that thread.
        bannerRefreshPending = true;
        System.out.println("RefreshShowingOfBannerAds call refreshBannerAdsLoad from home");
        runOnUiThread(this::onResume);
    }

    @Override
    public void onBackPressed() {
        // An open navigation drawer takes the back press. Otherwise the exit screen is started for
        // a result with request code 306.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            startActivityForResult(new Intent(this,
                    AppExitActivity.class), 306);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.ensureInitialized();
        // When launchState is 0, the activity restarts from the splash screen and finishes without
        // building the UI, so none of the view or preference fields get assigned.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
        } else {
            // Analytics errors are caught and printed, so a logging failure cannot stop the screen
            // from being built.
            try {
                Analytics.getInstance(this)
                        .logScreen("Home Page");
            } catch (Exception e) {
                e.printStackTrace();
            }

            setContentView(ResourceGroupSix.homeLayout);
            // prefs must exist before handleWodIntent and the permission checks below, which read
            // and write it.
            prefs = getSharedPreferences("myPref", MODE_PRIVATE);
            prefsEditor = prefs.edit();
            isHomeScreen = Boolean.TRUE;
            toolbar = findViewById(ResourceGroupFive.toolbar);
            drawerLayout = findViewById(ResourceGroupFive.drawerLayout);
            navigationView = findViewById(ResourceGroupFive.navigationView);
            // Contribution upload and premium activation run on every create, before the drawer
            // and tiles are set up.
            syncPendingPurchases();

            initDrawer();
            categoriesButton = findViewById(ResourceGroupFive.categoriesButton);
            contributeButton = findViewById(ResourceGroupFive.contributeButton);
            favouritesButton = findViewById(ResourceGroupFive.favouritesButton);
            quizButton = findViewById(ResourceGroupFive.quizButton);
            featuredButton = findViewById(ResourceGroupFive.featuredButton);
            dimLayout = findViewById(ResourceGroupFive.dimLayout);
            // Every tile listener gets this one array, so a tap on any tile locks and unlocks all
            // five tiles together.
            View[] views = new View[]{
                    categoriesButton,
                    contributeButton,
                    featuredButton,
                    favouritesButton,
                    quizButton
            };
            categoriesButton.setOnClickListener(view -> openCategories(views, view));
            favouritesButton.setOnClickListener(view -> openFavourites(views, view));
            featuredButton.setOnClickListener(view -> openFeatured(views, view));
            contributeButton.setOnClickListener(view -> openContribute(views, view));
            quizButton.setOnClickListener(view -> openQuiz(views, view));
            // If an intent carries both word-of-day and push extras, both detail screens are
            // started, the word-of-day one first.
            handleWodIntent();
            handleGcmIntent();
            // The theme is applied only after dimLayout has been looked up, because applyTheme
            // changes its alpha.
            applyTheme(prefs, dimLayout);

            // Purchase results come back through the billing callbacks this class implements.
            AppUtils.getBillingManager(this).queryPurchases(this);

            // The runtime POST_NOTIFICATIONS permission exists only from Android 13 (TIRAMISU). On
            // older versions nothing is asked or recorded here.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    // The dialog is offered only while is_alert_dialog_notification_show is false.
                    // The delayed write sets that flag after about 2000 ms whether or not a button
                    // has been pressed, so the dialog does not come back on a later create.
                    if (!prefs.getBoolean("is_alert_dialog_notification_show", false)) {
                        showNotificationPermissionDialog();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();
                            }
                        }, 2000); // Runs after 2 seconds
                    }
                } else {
                    // Permission is already granted, so the flag is set and the dialog is never
                    // offered later.
                    prefsEditor.putBoolean("is_alert_dialog_notification_show", true).apply();

                }
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(MenuIds.homeMenu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The superclass sees the item first. The method then returns true for every item, so
        // anything other than search also counts as handled.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == ResourceGroupFive.searchItem) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null user name goes to onUserMissing. Otherwise P0 is called on the current Firebase
        // user.
        if (AppUtils.getUserName() == null) {
            System.out.println("User Delete user name is null. from HomeActivity");
            onUserMissing(Boolean.TRUE);
        } else {
            System.out.println("User Delete user name is not null. from HomeActivity");
            FirebaseAuth.getInstance().getCurrentUser().P0();
        }

        // The drawer listener, action bar and banner are set up again on every resume, including
        // the rerun that refreshBannerAds triggers.
        navigationView.setNavigationItemSelectedListener(this);
        setupActionBar(getString(StringIds.homeTitle), toolbar, drawerLayout, true);
        loadBannerAd(this, ResourceGroupFive.bannerContainer);

        // This activity registers itself as the application's current activity each time it comes
        // to the front.
        GlobalApplication.getInstance().setCurrentActivity(this);
        if (!bannerRefreshPending) {
            try {
                // appUpdateManager is an inherited field that may be null. The null check and the
                // NullPointerException catch each keep a missing manager from breaking resume.
                AppUpdateManager updateManager = appUpdateManager;
                if (updateManager != null) {
                    updateManager.getAppUpdateInfo().addOnSuccessListener(HomeActivity::logInAppUpdateStatus);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The theme choice is read from the "SYSTEMDEFAULT" key, defaulting to "SYSTEMDEFAULT", and
     * compared case-insensitively. DARKMODE dims the overlay to alpha 0.3 and LIGHTMODE leaves it
     * alone. Any other value follows the system night flag: YES dims it, while NO or an undefined
     * mode leaves it unchanged. Nothing here sets alpha back to 1.
     */
    public void applyTheme(SharedPreferences prefs, LinearLayout layout) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.3f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.3f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
            }
        }
    }
}
