/*
 * AppUtils.migrateUserData reports here, with the read or commit exception on failure.
 */
package callbacks;

/**
 * Told whether a user's data was moved to the new user.
 */
public interface MigrationCallback {
    void onSuccess();

    void onFailure(Exception e);
}
