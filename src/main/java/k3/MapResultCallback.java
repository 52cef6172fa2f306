/*
 * Two-outcome callback; the success side carries a HashMap of document fields.
 */
package k3;

import java.util.HashMap;

/**
 * Receives a fetched document's fields, or the error.
 */
public interface MapResultCallback {
    void onSuccess(HashMap<String, Object> map);

    void onFailure(Exception e);
}
