/*
 * Bundles the static helpers that screens and services share (tap animation, toasts, connectivity,
 * app icons, the signed-in Firebase user) together with the app's Firestore flows. Each flow
 * gathers reads or a write batch and reports from a completion listener, so its callback runs
 * after the call has returned. Local state is kept in step through DataManager, AppDatabase and
 * the "myPref" preferences. Only queryPurchases and saveInAppDetails need the instance from
 * getInstance.
 */
package common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.seltavik.ld.dict.archit.SplashActivity;

import app.remote.Analytics;
import app.remote.InAppPurchaseDetail;
import billing.BillingManager;
import billing.PurchaseRefreshListener;
import callbacks.BillingHelper;
import callbacks.ContributionCallback;
import callbacks.EdubankSyncCallback;
import callbacks.MigrationCallback;
import callbacks.TileActionListener;
import k3.ResultCallback;
import listeners.ContributionListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared helpers of the screens and services: taps, toasts, connectivity, the current user and the
 * app's reads and writes on Firestore.
 */
public class AppUtils {
    private static AppUtils instance;

    /**
     * The context argument is ignored; one stateless instance serves every caller.
     */
    public static synchronized AppUtils getInstance(Context context) {
        if (instance == null) {
            instance = new AppUtils();
        }
        return instance;
    }

    /** Makes sure the local data layer is set up before a screen reads it. */
    public static void ensureInitialized() {
        // Calling both getters creates each singleton now rather than on first read; the results
        // are discarded.
        AppDatabase.getInstance();
        DataManager.getInstance();
    }

    /** Sends the user back through the splash screen with this screen's extras. */
    public static void restartFromSplash(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        if (activity.getIntent().getExtras() != null) {
            intent.putExtras(activity.getIntent().getExtras());
        }
        // CLEAR_TOP closes any screens above an existing splash in the task, and NEW_TASK lets it
        // start from any context. The calling activity is not finished here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /** Shrinks the view briefly; the listener hears the release at once and the tap when it ends. */
    public static void animateTap(View view, TileActionListener listener) {
        // onRelease fires before the 100 ms shrink to 90% begins. onTap comes only from the end
        // action, which does not run if the animation is cancelled.
        listener.onRelease();
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).withEndAction(() -> {
            // The scale jumps back to full size instead of animating back, and only then is onTap
            // called.
            view.setScaleX(1f);
            view.setScaleY(1f);
            listener.onTap();
        });
    }

    public static void setViewsClickable(View[] views, boolean clickable) {
        for (View view : views) {
            view.setClickable(clickable);
        }
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline, as does a network that is present but
        // not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether there is a connection; without one, shows the message (or a default) when asked to. */
    public static boolean checkConnection(Context context, Boolean showMessage, String message) {
        boolean connected = isNetworkAvailable(context);
        // Boolean.TRUE.equals makes a null showMessage mean silent; a null message falls back to
        // the no_connection string.
        if (!connected && Boolean.TRUE.equals(showMessage)) {
            showToast(context, message != null ? message : context.getString(R.string.no_connection), Toast.LENGTH_SHORT);
        }
        return connected;
    }

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // NEW_TASK lets a non-activity context, such as the application, start the viewer.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int getNotificationIcon() {
        return R.drawable.app_icon;
    }

    public static Bitmap getAppIconBitmap(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        Drawable icon = packageManager.getApplicationIcon(packageName);
        // Drawables with no intrinsic size report -1; the floor of 1 keeps createBitmap valid, so
        // such an icon gives a 1x1 bitmap.
        int w = Math.max(icon.getIntrinsicWidth(), 1);
        int h = Math.max(icon.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        icon.setBounds(0, 0, w, h);
        icon.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The context is unused; every caller gets the one manager held by GlobalApplication.
     */
    public static BillingManager getBillingManager(Context context) {
        return GlobalApplication.getInstance().getBillingHelper();
    }

    /** Asks the billing manager for the purchases, reporting to the context when it listens. */
    public void queryPurchases(Context context) {
        // Only a context that implements BillingHelper receives the result. For any other context,
        // the query's only effect is the premium bookkeeping in BillingManager.
        getBillingManager(context).queryPurchases(context instanceof BillingHelper ? (BillingHelper) context : null);
    }

    /** Keeps the newest fetched purchase for the premium screen. */
    public void saveInAppDetails(List<InAppPurchaseDetail> details, Context context) {
        // Takes the last entry, so details must not be empty and must be ordered oldest first; an
        // empty list throws IndexOutOfBoundsException.
        InAppPurchaseDetail latest = details.get(details.size() - 1);
        context.getSharedPreferences("myPref", Context.MODE_PRIVATE).edit()
                .putString("inapp_sku", latest.getSku())
                .putString("inapp_purchase_time", latest.getPurchaseTime())
                .apply();
    }

    /** After a purchase: logs it and has the current screen drop its banner ads. */
    public static void onPurchaseCompleted(Context context, String from) {
        Analytics.getInstance(context).logEvent("purchase", "premium activated", from);
        Activity current = GlobalApplication.getInstance().getCurrentActivity();
        // Only the screen last stored in GlobalApplication is told, and only when it implements
        // PurchaseRefreshListener; other open screens are not told.
        if (current instanceof PurchaseRefreshListener) {
            ((PurchaseRefreshListener) current).refreshBannerAds();
        }
    }

    private static FirebaseUser currentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /** The current user's id, or null. */
    public static String getUserId() {
        return currentUser() == null ? null : currentUser().getUid();
    }

    /** The id of the user signed in with an account, or null for none or an anonymous user. */
    public static String getPrimaryUserId() {
        return currentUser() != null && currentUser().M0() ? currentUser().getUid() : null;
    }

    /** The current user's name, or null. */
    public static String getUserName() {
        return currentUser() == null ? null : currentUser().getDisplayName();
    }

    private static DocumentReference userDoc(String userId) {
        // userId must not be null. getUserId returns null when no one is signed in, so the
        // Firestore flows below need a signed-in user.
        return GlobalApplication.getFirestore().collection("user_detail").document(userId);
    }

    /**
     * Copies the old user's document and its collections under the new user; with a primary user
     * id, the new user's document records it.
     */
    public static void migrateUserData(String oldUserId, String newUserId, String primaryUserId, boolean isPrimary, MigrationCallback callback) {
        FirebaseFirestore store = GlobalApplication.getFirestore();
        // Only these subcollections are copied; one stored under any other name stays with the old
        // user.
        List<String> collections = Arrays.asList("profile", "app_collection", "inapp_details", "contributions", "edubank");
        // Order matters: index 0 is the user document and index i + 1 is collections.get(i), which
        // the copy loop relies on.
        List<Task<?>> reads = new ArrayList<>();
        reads.add(userDoc(oldUserId).get());
        for (String name : collections) {
            reads.add(userDoc(oldUserId).collection(name).get());
        }
        // whenAllComplete waits for every read even when some fail. Then the first failure in list
        // order is reported and nothing is written.
        Tasks.whenAllComplete(reads).addOnCompleteListener(done -> {
            for (Task<?> read : reads) {
                if (!read.isSuccessful()) {
                    callback.onFailure(read.getException());
                    return;
                }
            }
            try {
                WriteBatch batch = store.batch();
                Map<String, Object> userData = new HashMap<>();
                DocumentSnapshot old = (DocumentSnapshot) reads.get(0).getResult();
                // A missing old document copies no fields, but with a primary user id the new
                // document still gets the two primary fields.
                if (old.exists()) {
                    userData.putAll(old.getData());
                }
                if (primaryUserId != null) {
                    userData.put("primary_user_id", primaryUserId);
                    userData.put("is_primary", isPrimary);
                }
                // mergeFields limited to the copied keys overwrites only those fields, so fields
                // the new user already has under other names survive.
                batch.set(userDoc(newUserId), userData, SetOptions.mergeFields(new ArrayList<>(userData.keySet())));
                for (int i = 0; i < collections.size(); i++) {
                    for (QueryDocumentSnapshot doc : (QuerySnapshot) reads.get(i + 1).getResult()) {
                        // Each document keeps its id, so a document with the same id under the new
                        // user is replaced.
                        batch.set(userDoc(newUserId).collection(collections.get(i)).document(doc.getId()), doc.getData());
                    }
                }
                // All copies go in one batch, so they are written together or not at all.
                batch.commit().addOnCompleteListener(result -> {
                    if (result.isSuccessful()) {
                        callback.onSuccess();
                    } else {
                        callback.onFailure(result.getException());
                    }
                });
            } catch (Exception e) {
                callback.onFailure(e);
            }
        });
    }

    /** Stores the local contribution on Firestore and marks it as no longer pending. */
    public static void saveContribution(Context context, String key, ContributionListener listener, ContributionCallback callback) {
        Map<String, Object> contribution = DataManager.getInstance().getContribution(key);
        if (contribution == null) {
            // An unknown key fails at once, without touching Firestore.
            if (callback != null) callback.onFailure();
            return;
        }
        // getUserId may be null, in which case the contribution is stored with a null user_id.
        contribution.put("user_id", getUserId());
        WriteBatch batch = GlobalApplication.getFirestore().batch();
        // The key doubles as the Firestore document id, so saving the same key again overwrites
        // that document.
        batch.set(GlobalApplication.getFirestore().collection("user_contribution").document("dict").collection("contributions").document(key), contribution);
        batch.commit().addOnCompleteListener(result -> {
            if (result.isSuccessful()) {
                // The local row is marked saved only after the commit succeeds; on failure it
                // stays pending and only the callback hears of it.
                DataManager.getInstance().setContributionSaved(key);
                if (listener != null) listener.onContributionSaved(key);
                if (callback != null) callback.onSuccess();
            } else if (callback != null) {
                callback.onFailure();
            }
        });
    }

    public static void savePendingContributions(Context context, List keys) {
        for (Object key : keys) {
            // Each key starts its own batch with no listener or callback, so failures go
            // unreported and commits finish in any order. Every key must be a String.
            saveContribution(context, (String) key, null, null);
        }
    }

    /**
     * Fetches the other apps listed under the key into the local list, leaving this app out, and
     * stores the check time.
     */
    public static void getCrossAppDetail(int appId, String key, ArrayList crossApps, ResultCallback callback) {
        GlobalApplication.getFirestore().collection("cross_app").document(key).collection("apps").get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                if (callback != null) callback.onFailure(task.getException());
                return;
            }
            List<Map<String, Object>> apps = new ArrayList<>();
            for (QueryDocumentSnapshot doc : task.getResult()) {
                // Both sides are compared as text, so an app_id stored as the number 7 or the
                // string "7" matches appId 7 and is left out. A missing app_id becomes "null" and
                // is kept.
                if (!String.valueOf(appId).equals(String.valueOf(doc.get("app_id")))) {
                    apps.add(doc.getData());
                }
            }
            // The local list is saved before the caller's list is cleared and refilled; when no
            // apps remain, both end up empty.
            DataManager.getInstance().saveCrossAppList(apps);
            if (crossApps != null) {
                crossApps.clear();
                crossApps.addAll(apps);
            }
            // The check time is written only on success, so a failed fetch leaves the previous
            // time in place.
            GlobalApplication.sharedPreferences.edit().putLong("sp_cross_app_last_check_time", System.currentTimeMillis()).apply();
            if (callback != null) callback.onSuccess();
        });
    }

    /**
     * Writes the Edubank items under the app name in the current user's edubank, each as
     * "<appName>_<id>", so that migrateUserData copies them with the rest of that collection.
     */
    public static void syncEdubank(ArrayList items, EdubankSyncCallback callback, String appName) {
        WriteBatch batch = GlobalApplication.getFirestore().batch();
        if (items != null) {
            for (Object item : items) {
                // Each item must be a map, and its id becomes part of the document name, so a
                // missing id gives "<appName>_null". A signed-in user is needed for userDoc.
                Map<String, Object> data = (Map<String, Object>) item;
                batch.set(userDoc(getUserId()).collection("edubank").document(appName + "_" + data.get("id")), data);
            }
        }
        // A null or empty list still commits an empty batch, and the callback hears that result.
        batch.commit().addOnCompleteListener(result -> {
            if (callback == null) return;
            if (result.isSuccessful()) {
                callback.onSuccess();
            } else {
                callback.onFailure();
            }
        });
    }

    /** Copies each term's image status from Firestore into the local database. */
    public static void syncImageStatus(Context context) {
        GlobalApplication.getFirestore().collection("image_status").document("dict").collection("terms").get().addOnCompleteListener(task -> {
            // A failed read changes nothing locally and is not reported.
            if (!task.isSuccessful()) return;
            for (QueryDocumentSnapshot doc : task.getResult()) {
                Object status = doc.get("image_status");
                if (status != null) {
                    // Document ids are taken as term ids, and the status is parsed from its text,
                    // so 2 and "2" both give 2. A non-integer such as 2.5 throws and stops the
                    // remaining updates.
                    AppDatabase.getInstance().updateImageStatus(doc.getId(), Integer.parseInt(status.toString()));
                }
            }
        });
    }
}
