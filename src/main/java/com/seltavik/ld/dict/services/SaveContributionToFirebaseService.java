/*
 * Saves one contribution, identified by a key, through AppUtils.saveContribution as background job
 * work. enqueueContribution keeps the context, listener, callback and key in static fields and
 * enqueues job id 1006. onHandleWork starts ContributionTask on the AsyncTask thread pool, and
 * that task posts the save to the main thread 300 ms later using those statics.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import common.AppUtils;

import listeners.ContributionListener;

import callbacks.ContributionCallback;

public class SaveContributionToFirebaseService extends JobIntentService {
    /**
     * Static because ContributionTask is a static nested class that reads these values; it holds
     * whatever context the caller passed.
     */
    private static Context context;
    private static String contributionKey;
    private static ContributionCallback callback;

    private static ContributionListener listener;

    public static void enqueueContribution(Context context, String key, Intent intent, ContributionCallback callbackParam, ContributionListener listenerParam) {
        SaveContributionToFirebaseService.context = context;
        SaveContributionToFirebaseService.listener = listenerParam;
        enqueueWork(context, SaveContributionToFirebaseService.class, 1006, intent);
        callback = callbackParam;
        contributionKey = key;
        System.out.println("Contribute FireStore : enqueueWork");
    }

    @Override
    protected void onHandleWork(Intent intent) {
        System.out.println("Contribute Firestore : onHandleWork");
        new ContributionTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private static class ContributionTask extends AsyncTask<Void, Integer, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            System.out.println("Contribute FireStore : doInBackground");
            try {
                // doInBackground only schedules the save and returns at once; the save and its
                // callback run later on the main looper.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    System.out.println("Contribute FireStore : doInBackground : handler");
                    AppUtils.saveContribution(context, contributionKey, listener, callback);
                }, 300);
            } catch (Exception e) {
                // Reached only if scheduling throws; an exception inside the delayed save is not
                // caught here.
                System.out.println("Contribute FireStore : doInBackground : catch");
                e.printStackTrace();
                callback.onFailure();
            }
            return null;
        }
    }
}
