/*
 * Fetches cross-app details, at most once per week, as background job work. enqueueSync stores the
 * key in a static field and enqueues job id 1007. CrossAppSyncTask runs on the AsyncTask thread
 * pool, checks the last-check time in shared preferences and, when a check is due, passes
 * DataManager's cross-app list and the key to AppUtils.getCrossAppDetail.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.format.DateUtils;

import androidx.core.app.JobIntentService;

import com.seltavik.ld.dict.archit.GlobalApplication;

import common.AppUtils;
import common.DataManager;

import java.util.ArrayList;

public class SyncCrossAppFirebaseService extends JobIntentService {

    private static String crossAppKey;

    public static void enqueueSync(Context context, String key, Intent intent) {
        crossAppKey = key;
        enqueueWork(context, SyncCrossAppFirebaseService.class, 1007, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("syncing crossapp");
        new CrossAppSyncTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class CrossAppSyncTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {

            try {
                // -1 means never checked. This class reads the timestamp but never writes it.
                long previouslyCheckedDate = GlobalApplication.sharedPreferences.getLong("sp_cross_app_last_check_time", -1);
                System.out.println("CrossApp date :- " + previouslyCheckedDate + " " + System.currentTimeMillis());
                // Checked within the last week
                if (previouslyCheckedDate != -1 && System.currentTimeMillis() < (previouslyCheckedDate + DateUtils.WEEK_IN_MILLIS))
                    return null;

                // Reached when no check has been recorded or a full week has passed, for example a
                // last check 8 days ago; a check 3 days ago returns early above.
                ArrayList crossApps = DataManager.getInstance().getCrossAppList();

                System.out.println("CrossApp call to getCrossAppDetail.");
                // Any exception from the list lookup or from this call is only logged, and nothing
                // is retried.
                AppUtils.getCrossAppDetail(137, crossAppKey, crossApps, null);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
