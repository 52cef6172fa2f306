/*
 * Sets up process-wide state once at start: the static instance, the "myPref" preferences and the
 * database, plus a billing manager created on first use. Other classes reach these through static
 * getters, and screens store and read the front screen through the current-activity pair.
 */
package com.seltavik.ld.dict.archit;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.firestore.FirebaseFirestore;

import billing.BillingManager;
import common.AppDatabase;

/**
 * The application: holds the shared preferences, the billing manager and the screen in front.
 */
public class GlobalApplication extends Application {
    public static SharedPreferences sharedPreferences;
    private static GlobalApplication instance;
    private BillingManager billingManager;
    private Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // SplashActivity and AppUtils read this field directly, so it is null until onCreate has
        // run.
        sharedPreferences = getSharedPreferences("myPref", MODE_PRIVATE);
        AppDatabase.init(this);
    }

    public static GlobalApplication getInstance() {
        return instance;
    }

    /**
     * Looks the instance up again on every call rather than caching it.
     */
    public static FirebaseFirestore getFirestore() {
        return FirebaseFirestore.getInstance();
    }

    /**
     * Synchronized, so two threads asking at once cannot create two managers.
     */
    public synchronized BillingManager getBillingHelper() {
        if (billingManager == null) {
            billingManager = new BillingManager(this);
        }
        return billingManager;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
