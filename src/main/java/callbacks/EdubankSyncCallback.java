/*
 * AppUtils.syncEdubank reports here once its batch commit finishes.
 */
package callbacks;

/**
 * Told whether the Edubank items reached Firestore.
 */
public interface EdubankSyncCallback {
    void onSuccess();

    void onFailure();
}
