/*
 * Uploads a list of pending contributions through AppUtils.savePendingContributions as background
 * job work. enqueuePending records its arguments and enqueues job id 1005. onHandleWork runs
 * PendingContributionTask on the AsyncTask thread pool, which posts the upload to the main thread
 * after 100 ms. No callback is taken, so callers learn nothing of the result from this class.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import common.AppUtils;

import java.util.List;

/**
 * The list and context are held in static fields. Job id 1005 is its own, apart from
 * SaveContributionToFirebaseService's 1006, so neither job replaces the other.
 */
public class SavePendingContributionToFirebase extends JobIntentService {
    private static Context context;
    private static List pendingContributions;


    public static void enqueuePending(Context ctx, List contributionsParam, Intent intent) {
        System.out.println("Split check : enqueueWork");
        context = ctx;
        enqueueWork(ctx, SavePendingContributionToFirebase.class, 1005, intent);
        pendingContributions = contributionsParam;
        System.out.println("Contribute FireStore : enqueueWork");
        System.out.println("Split check : enqueueWork");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("Split check : onHandleWork");
        // Each handled job starts a new task, and every task reads the same static list.
        new PendingContributionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class PendingContributionTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("Contribute FireStore : doInBackground");
            try {
                // The pool thread only schedules this; the upload runs on the main looper 100 ms
                // later.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    System.out.println("Contribute FireStore : doInBackground : handler");
                    System.out.println("EduBank check : SyncEduBankWithFireBaseService");
                    AppUtils.savePendingContributions(context, pendingContributions);
                }, 100);
            } catch (Exception e) {
                // Only a failure to post lands here; errors inside the upload are not caught by
                // this block.
                System.out.println("Contribute FireStore : doInBackground : catch");
                e.printStackTrace();
            }
            return null;
        }
    }
}
