/*
 * Pushes the favourite edubank items to Firebase as background job work and reports to an
 * EdubankSyncCallback. enqueueSync stores the callback and the app's name string in static fields
 * and enqueues job id 1008. EdubankSyncTask runs on the AsyncTask thread pool: it gets favourite
 * ids from DataManager and loads the matching items from AppDatabase. It then posts pushToFirebase
 * to the main thread, which hands the items, callback and app name to AppUtils.syncEdubank.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import common.AppDatabase;
import common.AppUtils;
import common.DataManager;

import java.util.ArrayList;

import callbacks.EdubankSyncCallback;

import app.resources.groupS2.StringIds;

public class SyncEdubankWithFirebaseService extends JobIntentService {

    private static EdubankSyncCallback callback;
    private static String appName;

    public static void enqueueSync(Context context, Intent intent, EdubankSyncCallback callbackParam) {
        enqueueWork(context, SyncEdubankWithFirebaseService.class, 1008, intent);
        callback = callbackParam;
        appName = context.getResources().getString(StringIds.appName);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("syncing edubank");
        new EdubankSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class EdubankSyncTask extends AsyncTask<Void, Integer, Void> {

        /**
         * Filled on the pool thread and read later on the main thread by pushToFirebase.
         */
        ArrayList items;

        @Override
        protected Void doInBackground(Void... params) {

            try {
                ArrayList favItems = DataManager.getInstance().getFavoriteIds();
                // With no favourites, items stays null, and pushToFirebase is still called with it.
                if (favItems != null && favItems.size() > 0) {
                    items = AppDatabase.getInstance().getEdubankItems(favItems);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failed lookup pushes nothing and reaches the callback as a failure.
                callback.onFailure();
                return null;
            }
            try {
                // The push runs on the main thread 300 ms later.
                new Handler(Looper.getMainLooper()).postDelayed(this::pushToFirebase, 300);
            } catch (Exception e) {
                // Only a failure to post the push reaches here; errors inside the push itself are
                // not caught by this block.
                e.printStackTrace();
                callback.onFailure();
            }
            // Printed as soon as the push is scheduled, before it has run.
            System.out.println("synced edubank");
            return null;
        }

        private void pushToFirebase() {
            AppUtils.syncEdubank(items, callback, appName);
        }
    }


}
