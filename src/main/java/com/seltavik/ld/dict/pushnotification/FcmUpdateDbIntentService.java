/*
 * Runs on JobIntentService's worker thread. It splits the pushed text on semicolons and runs each
 * non-blank statement inside one transaction. Then, if a next topic is named, it stores that topic
 * and subscribes to two topic names built from it.
 */
package com.seltavik.ld.dict.pushnotification;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import androidx.core.app.JobIntentService;

import com.google.firebase.messaging.FirebaseMessaging;

import common.AppDatabase;

/**
 * Applies a pushed data update to the local database, then moves the subscribed topic on when the
 * message names the next one.
 */
public class FcmUpdateDbIntentService extends JobIntentService {

    @Override
    protected void onHandleWork(Intent intent) {
        String body = intent.getStringExtra("intent_fcm_update_data_body_str");
        String nextTopic = intent.getStringExtra("intent_fcm_next_ready_topic");
        SQLiteDatabase db = AppDatabase.getInstance().getWritableDatabase();
        db.beginTransaction();
        try {
            // A null body throws here, and the finally block still ends the transaction, so
            // nothing is kept.
            for (String statement : body.split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
            // Any failing statement throws before this point, so endTransaction rolls back every
            // statement from the message.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (nextTopic != null && !nextTopic.trim().isEmpty()) {
            SharedPreferences prefs = getSharedPreferences("myPref", MODE_PRIVATE);
            // Writes to the same "myPref" file the rest of the app reads.
            prefs.edit().putString("subscribed_topic", nextTopic).apply();
            // Only subscribes; nothing here leaves the topic stored before.
            FirebaseMessaging.getInstance().subscribeToTopic("137." + nextTopic);
            FirebaseMessaging.getInstance().subscribeToTopic("and.137." + nextTopic);
        }
    }
}
