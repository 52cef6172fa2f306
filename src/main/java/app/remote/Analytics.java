/*
 * Keeps one Firebase Analytics handle behind a lazily built, synchronized singleton. It turns the
 * app's category, action and label triples and its screen names into Firebase events that carry
 * string parameters.
 */
package app.remote;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Hands the app's events and screen views to Firebase Analytics.
 */
public class Analytics {
    private static Analytics instance;
    private final FirebaseAnalytics firebaseAnalytics;

    private Analytics(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static synchronized Analytics getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, not the caller's, so the singleton never holds on
            // to an activity.
            instance = new Analytics(context.getApplicationContext());
        }
        return instance;
    }

    public void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        firebaseAnalytics.logEvent(category, params);
    }

    public void logScreen(String screenName) {
        Bundle params = new Bundle();
        params.putString("screen_name", screenName);
        // A screen view goes out as an ordinary "screen_view" event, with the name as its only
        // parameter.
        firebaseAnalytics.logEvent("screen_view", params);
    }
}
