/*
 * Wraps the single SQLite file behind a process-wide instance and creates all tables when the file
 * is first opened. Reads go through rows, which turns each cursor row into a map keyed by column
 * name, or through direct queries. The image status is the only column updated here. init, called
 * by the application, replaces any instance that getInstance built earlier.
 */
package common;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.seltavik.ld.dict.archit.GlobalApplication;

import i3.WordOfDay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's local SQLite database. It ships empty; terms arrive through push data updates.
 */
public class AppDatabase extends SQLiteOpenHelper {
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        // Version 1; raising it would call onUpgrade, which leaves the tables as they are.
        super(context, "dict.db", null, 1);
    }

    /** Opens the database for the application; the application calls this as it starts. */
    public static synchronized void init(Context context) {
        // Always replaces the instance, even one already built by getInstance.
        instance = new AppDatabase(context);
    }

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            // Falls back to the application object, so GlobalApplication.onCreate must already
            // have set its instance.
            instance = new AppDatabase(GlobalApplication.getInstance());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file does not exist yet; image_status starts at 0 and pending starts
        // at 1.
        db.execSQL("CREATE TABLE terms (id INTEGER PRIMARY KEY, word TEXT, description TEXT, image_status INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE favourites (term_id INTEGER PRIMARY KEY)");
        db.execSQL("CREATE TABLE word_of_day (wod_key TEXT PRIMARY KEY, words_id INTEGER)");
        db.execSQL("CREATE TABLE contributions (contribution_key TEXT PRIMARY KEY, term TEXT, description TEXT, pending INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE cross_app (app_id TEXT PRIMARY KEY, app_name TEXT, package_name TEXT)");
        db.execSQL("CREATE TABLE inapp_details (order_id TEXT PRIMARY KEY, purchase_token TEXT, sku TEXT, purchase_time TEXT, developer_payload TEXT, is_autorenew INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * The terms with the given ids, each as a map of its columns.
     */
    public ArrayList<Map<String, Object>> getEdubankItems(List ids) {
        ArrayList<Map<String, Object>> items = new ArrayList<>();
        // One query per id, with results in the order of ids. An id with no term adds nothing, and
        // a repeated id adds its row again.
        for (Object id : ids) {
            items.addAll(rows("SELECT id, word, description FROM terms WHERE id = ?", String.valueOf(id)));
        }
        return items;
    }

    /**
     * The word stored under the key, or null when there is none.
     */
    public WordOfDay getWordOfDay(String key) {
        try (Cursor c = getReadableDatabase().rawQuery("SELECT t.id, t.word, t.description FROM word_of_day w"
                + " JOIN terms t ON t.id = w.words_id WHERE w.wod_key = ?", new String[]{key})) {
            // The inner join gives null when the stored words_id has no term. wod_key is the
            // primary key, so there is at most one row.
            return c.moveToFirst() ? new WordOfDay(c.getInt(0), c.getString(1), c.getString(2)) : null;
        }
    }

    public void updateImageStatus(String termId, int status) {
        ContentValues values = new ContentValues();
        values.put("image_status", status);
        // An unknown id updates no row and raises nothing.
        getWritableDatabase().update("terms", values, "id = ?", new String[]{termId});
    }

    ArrayList<Map<String, Object>> rows(String sql, String... args) {
        ArrayList<Map<String, Object>> rows = new ArrayList<>();
        // try-with-resources closes the cursor even when a read throws.
        try (Cursor c = getReadableDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) {
                Map<String, Object> row = new HashMap<>();
                for (int i = 0; i < c.getColumnCount(); i++) {
                    // Integers come back as Long and every other value as String or null. For
                    // example, the row (5, "x", NULL) gives {id=5L, word="x", description=null}.
                    row.put(c.getColumnName(i), c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : c.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }
}
