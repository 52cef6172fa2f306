/*
 * Single access point for the local SQLite tables: favourites joined to terms, contributions with
 * a pending flag, the cross_app list and in-app purchase rows. Every method gets the database
 * through db(), so all of them share the one AppDatabase instance. Reads come back as lists of
 * column maps from rows(). Writes go through the writable SQLiteDatabase and ContentValues.
 */
package common;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.remote.InAppPurchaseDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes the app's data in the local database.
 */
public class DataManager {
    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DataManager instance;

    /**
     * synchronized, so two threads calling at once cannot each build their own instance.
     */
    public static synchronized DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    /**
     * Looked up on every call rather than cached, so each method uses whatever instance
     * AppDatabase.getInstance returns at that moment.
     */
    private AppDatabase db() {
        return AppDatabase.getInstance();
    }

    /** The favourite terms, each as a map of its columns. */
    public ArrayList<Map<String, Object>> getFavourites() {
        return db().rows("SELECT t.id, t.word, t.description FROM favourites f JOIN terms t ON t.id = f.term_id");
    }

    public ArrayList<Long> getFavoriteIds() {
        ArrayList<Long> ids = new ArrayList<>();
        // Reads only the favourites table, with no join, so it returns an id even when no terms
        // row matches it.
        for (Map<String, Object> row : db().rows("SELECT term_id FROM favourites")) {
            ids.add((Long) row.get("term_id"));
        }
        return ids;
    }

    /** The keys of the contributions not yet stored on Firestore. */
    public List<String> getPendingContributions() {
        List<String> keys = new ArrayList<>();
        for (Map<String, Object> row : db().rows("SELECT contribution_key FROM contributions WHERE pending = 1")) {
            keys.add((String) row.get("contribution_key"));
        }
        return keys;
    }

    /** The contribution under the key, or null. */
    public Map<String, Object> getContribution(String key) {
        // The key is bound as a parameter, not concatenated into the SQL; when several rows share
        // the key, only the first is returned.
        ArrayList<Map<String, Object>> rows = db().rows("SELECT * FROM contributions WHERE contribution_key = ?", key);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public void setContributionSaved(String key) {
        ContentValues values = new ContentValues();
        values.put("pending", 0);
        // Setting pending to 0 drops the row from getPendingContributions; a key with no row
        // changes nothing.
        db().getWritableDatabase().update("contributions", values, "contribution_key = ?", new String[]{key});
    }

    public ArrayList<Map<String, Object>> getCrossAppList() {
        return db().rows("SELECT * FROM cross_app");
    }

    /** Replaces the cross-app list. */
    public void saveCrossAppList(List<Map<String, Object>> apps) {
        SQLiteDatabase db = db().getWritableDatabase();
        // The delete and all the inserts commit together, and endTransaction in finally rolls back
        // unless setTransactionSuccessful was reached. If any insert throws, the old list stays.
        db.beginTransaction();
        try {
            db.delete("cross_app", null, null);
            for (Map<String, Object> app : apps) {
                ContentValues values = new ContentValues();
                // String.valueOf stores a numeric id such as 137 as "137" and a missing one as the
                // text "null".
                values.put("app_id", String.valueOf(app.get("app_id")));
                values.put("app_name", (String) app.get("app_name"));
                values.put("package_name", (String) app.get("package_name"));
                db.insert("cross_app", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateOrInsert(InAppPurchaseDetail detail) {
        ContentValues values = new ContentValues();
        values.put("order_id", detail.getOrderId());
        values.put("purchase_token", detail.getPurchaseToken());
        values.put("sku", detail.getSku());
        values.put("purchase_time", detail.getPurchaseTime());
        values.put("developer_payload", detail.getDeveloperPayload());
        // Boolean.TRUE.equals treats a null isAutoRenew as false, so the column is always 0 or 1.
        values.put("is_autorenew", Boolean.TRUE.equals(detail.isAutoRenew()) ? 1 : 0);
        // CONFLICT_REPLACE deletes any row clashing on a unique constraint of inapp_details and
        // inserts this one, so saving the same purchase twice does not fail.
        db().getWritableDatabase().insertWithOnConflict("inapp_details", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
