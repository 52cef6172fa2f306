/*
 * Migrates user data from an anonymous id to a new user id as background job work and reports the
 * outcome to a MigrationCallback. start stores the ids, the flag and the callback in static fields
 * and enqueues job id 10089. onHandleWork then launches MigrationTask on the AsyncTask thread
 * pool, which reads those statics. When shouldMigrate is false the callback succeeds at once;
 * otherwise AppUtils.migrateUserData runs, and startedCount and completedCount decide when success
 * is reported.
 */
package com.seltavik.ld.dict.services;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import androidx.core.app.JobIntentService;

import common.AppUtils;

import callbacks.MigrationCallback;

public class MigrateAnonymousUserDataToPrimary extends JobIntentService {
	private static String newUserId;
	private static String oldUserId;
	private static String primaryUserId;
	private static boolean shouldMigrate;
	private static MigrationCallback callback;

	private int startedCount;
	private int completedCount;

	public static void start(Context context, Intent intent, String anonymousId, String newUserId, boolean shouldMigrate, MigrationCallback callback) {
		enqueueWork(context, MigrateAnonymousUserDataToPrimary.class, 10089, intent);
		MigrateAnonymousUserDataToPrimary.callback = callback;
		MigrateAnonymousUserDataToPrimary.oldUserId = anonymousId;
		MigrateAnonymousUserDataToPrimary.newUserId = newUserId;
		MigrateAnonymousUserDataToPrimary.shouldMigrate = shouldMigrate;
		// The primary user id is taken when the work is enqueued, not when it runs.
		primaryUserId = AppUtils.getPrimaryUserId();
	}

	@Override
	protected void onHandleWork(Intent intent) {
		new MigrationTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	private class MigrationTask extends AsyncTask<Void, Integer, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			if (shouldMigrate) {
				try {
					System.out.println("User ID new :- " + newUserId + " , old :- " + oldUserId);
					this.migrateUser(oldUserId, newUserId, primaryUserId, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				callback.onSuccess();
			}
			return null;
		}

		private void migrateUser(String oldUserId, String newUserId, String primaryUserId, boolean isPrimary) {
			// Each migrateUser call counts as one started. Success reaches the outer callback only
			// when completions catch up; for example, one call started and one completed gives 1
			// == 1.
			startedCount++;

			AppUtils.migrateUserData(oldUserId, newUserId, primaryUserId, isPrimary, new MigrationCallback() {
				@Override
				public void onSuccess() {
					completedCount++;
					if (completedCount == startedCount) {
						callback.onSuccess();
					}
				}

				@Override
				public void onFailure(Exception e) {
					System.out.println("Migration failed: " + e);
					// A failure is forwarded at once and leaves the counters unchanged.
					callback.onFailure(e);
				}
			});
		}
	}
}
