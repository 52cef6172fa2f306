/*
 * Two-outcome callback: success carries no value, failure carries the exception.
 */
package k3;

/**
 * Told whether a Firebase call succeeded.
 */
public interface ResultCallback {
    void onSuccess();

    void onFailure(Exception e);
}
