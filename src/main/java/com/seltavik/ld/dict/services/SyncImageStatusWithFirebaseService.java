/*
 * Runs AppUtils.syncImageStatus with the application context as background job work under job id
 * 1009.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import common.AppUtils;

public class SyncImageStatusWithFirebaseService extends JobIntentService {

    private static Context context;

    public static void enqueueSync(Context ctx, Intent intent) {
        // The application context is kept instead of the caller's, so the static field does not
        // hold on to a shorter-lived context such as an activity.
        context = ctx.getApplicationContext();
        enqueueWork(ctx, SyncImageStatusWithFirebaseService.class, 1009, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        new ImageStatusTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private class ImageStatusTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // Called directly on the pool thread, unlike the contribution and edubank
                // services, which post to the main looper; errors are only logged.
                AppUtils.syncImageStatus(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
