package app.remote;

import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.seltavik.ld.dict.archit.GlobalApplication;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import common.AppUtils;
import common.DataManager;

import i3.UserInfo;
import i3.PurchaseRecord;
import i3.AppCollectionEntry;

import k3.BillingHelper;
import k3.MapResultCallback;
import k3.ResultCallback;

import settings.AppPrefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Utility class that is used to read and write user information on FireStore.
 */
public abstract class FirebaseUserHelper {

    /**
     * Reloads the current firebase user.
     *
     * @param callback The call back on these methods completed.
     */
    public static void reloadUser(final ResultCallback callback) {
        // Assumes a signed-in user: getCurrentUser() can be null, as isUserSignedIn shows, and the
        // chain would then throw here.
        getCurrentUser().reload()
                .addOnCompleteListener(result -> handleReloadResult(callback, result));
    }

    /**
     * Fetches the api keys document of the user contribution configuration.
     *
     * @param callback The call back to run when the keys are actually back from the
     *                 firebase store.
     */
    public static void fetchApiKeys(MapResultCallback callback) {
        FirebaseFirestore firebaseFirestore = GlobalApplication.getFirestore();
        // If building the request throws, the exception is only printed and the callback is never
        // called.
        try {
            FirebaseUserHelper.dictContributionRef(firebaseFirestore)
                    .collection("user_contribute_config")
                    .document("api_keys")
                    .get()
                    .addOnCompleteListener(result ->
                            handleApiKeysResult(callback, result));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles the result for the fetch reload command from firebase.
     *
     * @param callback The callback to update with the fact that loading has completed.
     * @param result The result when we tried to load.
     */
    private static void handleReloadResult(ResultCallback callback,
                                           Task<Void> result) {
        if (result.isSuccessful()) {
            callback.onSuccess();
        } else {
            callback.onFailure(result.getException());
        }
    }

    /**
     * Passes the fetched document data, or the error, to the callback.
     *
     * @param callback The callback to issue the data through.
     * @param task The task to get the data from.
     */
    private static void handleApiKeysResult(MapResultCallback callback,
                                            Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot
                    document = task.getResult();
            HashMap<String, Object>
                    apiKeys = new HashMap<>();
            // With no data the callback gets an empty map, never null.
            if (document.getData() != null) {
                apiKeys = (HashMap<String, Object>) document.getData();
            }
            // A null callback is allowed here, unlike handleReloadResult, which calls it without a
            // check.
            if (callback != null) {
                callback.onSuccess(apiKeys);
            }
        } else {
            if (callback != null) {
                callback.onFailure(task.getException());
            }
        }

    }

    /**
     * This can be used to access the dict document of the user_contribution
     * collection on the firebase server. It is mostly a utility method.
     * @param firebaseFirestore The firebase store to use to actually fetch.
     * @return THe reference to the user contribution dict document on the firebase
     * cloud store.
     */
    private static DocumentReference dictContributionRef(FirebaseFirestore firebaseFirestore) {
        return firebaseFirestore.collection("user_contribution")
                .document("dict");
    }


    /**
     * Retrieves the user currently logged into the app.
     *
     * @return The firebase user for the currently logged in user.
     */
    public static FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Checks to see if the user is signed in or not.
     *
     * @return True if the user is signed in, false if they are not.
     */
    public static boolean isUserSignedIn() {
        FirebaseUser currentUser = FirebaseUserHelper.getCurrentUser();
        // Both a non-null current user and its M0() flag are required to count as signed in.
        return currentUser != null && currentUser.M0();
    }

    /**
     * Fetches the in-app purchase details of the current user from FireStore
     * after a card click.
     */
    public static void fetchInAppDetailsOnCardClick(Context context) {

        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        final List<InAppPurchaseDetail> otherSub = new ArrayList<>();
        // With no current user nothing is fetched and there is no fallback to the billing client.
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            firebaseFirestore.collection("user_detail")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("inapp_details")
                    .whereEqualTo("app_name", "Biology")
                    .get()
                    .addOnCompleteListener(task -> handleInAppDetailsOnCardClick(otherSub, context, task));
        }

    }

    /**
     * Fetches the in-app purchase details of the current user from FireStore.
     */
    public static void fetchInAppDetails(Context context) {

        FirebaseFirestore firebaseFirestore = FirebaseFirestore.getInstance();
        final List<InAppPurchaseDetail> otherSub = new ArrayList<>();
        if (FirebaseAuth.getInstance().getCurrentUser() != null) {
            firebaseFirestore.collection("user_detail")
                    .document(FirebaseAuth.getInstance().getCurrentUser().getUid())
                    .collection("inapp_details")
                    .whereEqualTo("app_name", "Biology")
                    .get()
                    .addOnCompleteListener(task -> handleInAppDetails(otherSub, context, task));
        }
    }

    /**
     * Stores the fetched in-app details locally, or falls back to the billing
     * client when none were found.
     * @param otherSub The list that collects the fetched details.
     * @param context The context to use.
     * @param task The tasks that are being processed.
     */

    private static void handleInAppDetailsOnCardClick(List<InAppPurchaseDetail> otherSub, Context context, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: task is successful" + task.getResult().getDocuments().size());
            // A document missing one of the read fields makes toString() or the Boolean cast
            // throw; the catch below skips only that document and keeps collecting the others.
            if (task.getResult().getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Log.d("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());

                    InAppPurchaseDetail inAppDetail = null;
                    try {
                        inAppDetail = new InAppPurchaseDetail(document.getData().get("order_id").toString(), document.getData().get("purchase_token").toString(), document.getData().get("sku").toString(), document.getData().get("purchase_time").toString(), "", (Boolean) document.getData().get("is_autorenew"));
                        Log.i("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + inAppDetail.getPurchaseToken() + ", sku = " + inAppDetail.getSku() + ", purchaseTime = " + inAppDetail.getPurchaseTime());
                        // The list is created fresh by the caller for each fetch, so it never
                        // carries details from an earlier call.
                        otherSub.add(inAppDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Stored locally only when at least one document parsed; when every document failed to
            // parse, the billing client path runs instead.
            if (otherSub.size() > 0) {
                for (int i = 0; i < otherSub.size(); i++) {
                    DataManager.getInstance().updateOrInsert(otherSub.get(i));
                }
                AppUtils.getInstance(context).saveInAppDetails(otherSub, context);
                // Only this card-click path marks the details as fetched; handleInAppDetails never
                // sets this flag.
                AppPrefs.setInAppDetailsFetched(context, true);
            } else {
                Log.i("inAppDetail", "call the method getInAppDataFromBillingClient");
                BillingHelper billingHelper = GlobalApplication.getInstance().getBillingHelper();
                if (billingHelper != null) {
                    billingHelper.getInAppDataFromBillingClient();
                } else {
                    // When there is no billing helper, purchases are queried through AppUtils
                    // instead; handleInAppDetails has no such fallback.
                    AppUtils.getInstance(context).queryPurchases(context);
                }
            }

        } else {
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
    }

    /**
     * Stores the fetched in-app details locally, or asks the billing client when
     * none were found.
     * @param otherSub The list that collects the fetched details.
     * @param context The context to use.
     * @param task The tasks that are being processed.
     */
    private static void handleInAppDetails(List<InAppPurchaseDetail> otherSub, Context context, Task<QuerySnapshot> task) {
        if (task.isSuccessful()) {
            Log.i("InApp", "getInAppDetailsFromFirebaseCardClick: task is successful" + task.getResult().getDocuments().size());
            if (task.getResult().getDocuments().size() > 0) {
                for (QueryDocumentSnapshot document : task.getResult()) {
                    Log.d("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: task is successful" + document.getId());

                    InAppPurchaseDetail inAppDetail = null;
                    try {
                        inAppDetail = new InAppPurchaseDetail(document.getData().get("order_id").toString(), document.getData().get("purchase_token").toString(), document.getData().get("sku").toString(), document.getData().get("purchase_time").toString(), "", (Boolean) document.getData().get("is_autorenew"));
                        Log.i("inAppDetail", "getinAppDetailDetailsFromFirebaseCardClick: inAppDetail detail :- purchaseToken = " + inAppDetail.getPurchaseToken() + ", sku = " + inAppDetail.getSku() + ", purchaseTime = " + inAppDetail.getPurchaseTime());
                        otherSub.add(inAppDetail);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            if (otherSub.size() > 0) {
                for (int i = 0; i < otherSub.size(); i++) {
                    DataManager.getInstance().updateOrInsert(otherSub.get(i));
                }
                AppUtils.getInstance(context).saveInAppDetails(otherSub, context);
            } else {
                BillingHelper billingHelper = GlobalApplication.getInstance().getBillingHelper();
                if (billingHelper != null) {
                    billingHelper.getInAppDataFromBillingClient();
                }
            }

        } else {
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick: fireStore Error getting documents: ", task.getException());
            Log.i("inAppDetail", "getInAppDetailsFromFirebaseCardClick : subscriptionTable is empty. subscription msg :-Get complete app unlock and ads free for one month.");
        }
    }

    /**
     * Firebase data logger used to write messages about the uploading of data on firebase.
     *
     * @param task The result of calling the store of the data on firebase store.
     */
    private static void handleInAppUploadResult(Task<Void> task) {
        if (task.isSuccessful()) {
            System.out.println("INApp detail upload successfully on FireStore.");
        } else {
            System.out.println("INApp detail not upload successfully on FireStore :-" + task.getException());
        }
    }

    /**
     * Checks to see if the current user has been marked as deleted, by looking up
     * the user's document in the firebase store.
     *
     * @param callback The call back to issue when it has finally been determined if
     *                 the user should be considered to be deleted or not.
     */
    public static void isUserDeleted(UserDeleteStatusCallback callback) {
        // The document id comes from AppUtils.getUserId(), not from the Firebase user as in the
        // other methods.
        String userId = AppUtils.getUserId();
        System.out.println("User id isUserDeleted :- " + AppUtils.getUserId());

        GlobalApplication.getFirestore()
                .collection("user_detail")
                .document(userId)
                .get()
                .addOnCompleteListener(
                        new OnCompleteListener<DocumentSnapshot>() {
                            @Override
                            public void onComplete(Task<DocumentSnapshot> task) {
                                DocumentSnapshot userInfo = task.isSuccessful() ? task.getResult() : null;
                                int isDeleted = 0;
                                // A failed read, a missing document or a missing field counts as
                                // not deleted; only the value 1 means deleted.
                                if (userInfo != null && userInfo.exists()) {
                                    if (userInfo.get("user_account_delete_status") != null) {
                                        // The stored value is read through toString(), so it is
                                        // parsed whether it is held as a number or a string.
                                        isDeleted = Integer.parseInt(userInfo.get("user_account_delete_status").toString());
                                    }
                                }

                                callback.onResult(isDeleted == 1);
                            }
                        }
                );
    }

    /**
     * Marks the current user account as being deleted on firebase.
     *
     * @param fromDeviceAction True to set the auth delete status, false to set the
     *                         account delete status.
     * @param callback The callback to issue the data for once invoked.
     */
    public static void setAccountDeleteStatus(boolean fromDeviceAction, final ResultCallback callback) {
        String userId = AppUtils.getUserId();

        FirebaseFirestore storage = GlobalApplication.getFirestore();
        WriteBatch batch = storage.batch();

        DocumentReference fireDb = storage
                .collection("user_detail")
                .document(userId);

        Map<String, Object> data = new HashMap<>();
        String statusAttr = "user_account_delete_status";
        // The auth status field set for device actions is never read by isUserDeleted, which
        // checks only the account status field.
        if (fromDeviceAction) {
            statusAttr = "user_account_delete_auth_status";
        }
        // 1 is the value isUserDeleted treats as deleted.
        data.put(statusAttr, 1);
        batch.set(fireDb, data, SetOptions.mergeFields(statusAttr));
        batch.commit().addOnCompleteListener(result -> onDeleteStatusSaved(callback, result));
    }

    /**
     * Called when the delete has actually been stored on the firebase.
     *
     * @param callback The block for this action being committed.
     * @param result The result of storing the action.
     */
    private static void onDeleteStatusSaved(ResultCallback callback, Task<Void> result) {
        if (result.isSuccessful()) {
            System.out.println("UserBasicInfo saved");
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            System.out.println("Data not saved :" + result.getException());
            if (callback != null) {
                callback.onFailure(result.getException());
            }
        }
    }

    /**
     * Method that takes a set of purchases and adds the premium ones to the firebase
     * cloud store.
     *
     * @param purchases A set of the actual purchases that should be recorded on the
     *                  cloud server for future reference.
     */
    public static void storePurchasesToFirebase(List<Purchase> purchases) {
        FirebaseUser currentUser = FirebaseUserHelper.getCurrentUser();
        if (currentUser != null) {
            // Only purchases whose first product id equals the premium id are stored; all others
            // are ignored.
            for (Purchase purchase : purchases) {
                if (purchase.getProducts().get(0)
                        .equalsIgnoreCase("com.seltavik.ld.dict.premiumuser")) {
                    InAppPurchaseDetail userDetail = null;
                    PurchaseRecord purchaseRecord = null;
                    try {
                        Log.i("NewSubscriptions",
                                "storeSubsDetailOnFireBase :- "
                                        + purchase.getOrderId() + " -- " +
                                        purchase.getPurchaseState() + " -- " +
                                        purchase.getPurchaseToken() + " -- " +
                                        purchase.getPurchaseTime() + " -- " +
                                        purchase.getProducts().get(0));
                        purchaseRecord = new PurchaseRecord("Biology",
                                purchase.getOrderId(), purchase.getPurchaseToken(),
                                purchase.getProducts().get(0), null,
                                purchase.getPurchaseTime() + "",
                                purchase.isAutoRenewing());
                        // The + "" concatenations turn the values into the strings the constructor
                        // takes.
                        userDetail = new InAppPurchaseDetail(purchase.getOrderId() + "",
                                purchase.getPurchaseToken() + "" , purchase.getProducts().get(0),
                                purchase.getPurchaseTime() + "", "",
                                purchase.isAutoRenewing());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The local record is written before the Firestore upload, so it exists even
                    // if the upload fails.
                    DataManager.getInstance().updateOrInsert(userDetail);
                    FirebaseFirestore db = FirebaseFirestore.getInstance();
                    WriteBatch batch =
                            db.batch();

                    String premUser = "com.seltavik.ld.dict.premiumuser";
                    // The document name is "dict_" + "Biology_" + the premium id, so every premium
                    // purchase for this app writes the same document and the last one wins.
                    String inAppAttr = "Biology_" + premUser;
                    DocumentReference doc = db
                            .collection("user_detail")
                            .document(currentUser.getUid())
                            .collection("inapp_details")
                            .document("dict_" + inAppAttr);
                    Map<String, Object> data = purchaseRecord.toMap();
                    batch.set(doc, data);

                    // Upload failures are only printed by handleInAppUploadResult; nothing is
                    // retried.
                    try {
                        batch.commit().addOnCompleteListener(task -> {
                            handleInAppUploadResult(task);
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Persist the user basic information and the app collection entry to the
     * firebase store.
     *
     * @param user The user to be saved
     * @param appName The app name.
     * @param appVersion The app version
     * @param callback The callback to issue the results under.
     */
    public static void saveUserBasicInfo(FirebaseUser user, String appName, String appVersion, final ResultCallback callback) {
        // user must be non-null; its fields are read directly.
        FirebaseFirestore firebaseFirestore = GlobalApplication.getFirestore();
        WriteBatch batch = firebaseFirestore.batch();

        UserInfo info = new UserInfo(user.getUid(), user.getDisplayName(),
                user.getEmail(), user.getPhoneNumber(),
                (user.getPhotoUrl() != null ? user.getPhotoUrl().toString() : null),
                (user.M0() ? 1 : 0)
        );

        Map<String, Object> newUser = info.toMap();

        DocumentReference
                loginInfoDocument = firebaseFirestore
                .collection("user_detail")
                .document(user.getUid())
                .collection("profile")
                .document("login_info");

        batch.set(loginInfoDocument, newUser);
        batch.set(loginInfoDocument, newUser, SetOptions.mergeFields(info.getMergeFields()));

        // The document id "137" must match the id in the entry built below, so the record
        // describes its own document.
        DocumentReference
                appCollectionDoc = firebaseFirestore
                .collection("user_detail")
                .document(user.getUid())
                .collection("app_collection")
                .document("137");

        AppCollectionEntry appCollectionData =
                new AppCollectionEntry("137", appName, appVersion, null);
        // All writes go through the one batch, and the callback hears about them only once,
        // through onUserInfoSaved.
        batch.set(appCollectionDoc, appCollectionData.toMap());
        try {
            // If the commit call itself throws, the exception is printed and the callback is never
            // called.
            batch.commit().addOnCompleteListener(result -> onUserInfoSaved(callback, result));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports the result of saving the user information to the callback.
     */
    private static void onUserInfoSaved(final ResultCallback callback, Task<Void> result) {
        // callback may be null, in which case the result is only logged.
        if (result.isSuccessful()) {
            System.out.println("UserBasicInfo saved");
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            System.out.println("Data not saved :" + result.getException());
            if (callback != null) {
                callback.onFailure(result.getException());
            }
        }
    }
}
