/*
 * Has one method, so a lambda can receive the result.
 */
package app.remote;

/**
 * Told whether the current user's account is marked as deleted.
 */
public interface UserDeleteStatusCallback {
    void onResult(boolean isDeleted);
}
