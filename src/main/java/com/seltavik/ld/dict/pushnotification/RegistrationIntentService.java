/*
 * Fetches the device's FCM registration token in the background, records it in the "myPref" shared
 * preferences with the app version code, and subscribes the device to two topics. onHandleWork
 * sets up prefs, prefsEditor and appVersion, which every later step shares. The token arrives
 * later in onTokenComplete, which marks it as new, sets "subscribed_topic" to "1.0" and calls
 * storeRegistrationId. That method saves the token, then processRegistration asks
 * sendRegistrationToServer for a status. Any status other than "success", or an exception, clears
 * REG_ID and stores Integer.MIN_VALUE as appVersion.
 */
package com.seltavik.ld.dict.pushnotification;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONException;

public class RegistrationIntentService extends JobIntentService {

	private SharedPreferences prefs;
	private SharedPreferences.Editor prefsEditor;
	private int appVersion;

	/**
	 * Reads versionCode of this app's own package; a failed lookup is rethrown as an unchecked
	 * exception.
	 */
	private int getAppVersionCode(Context context) {
		try {
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	private void onTokenComplete(Task<String> task) {

		// A failed fetch is only logged: nothing is stored and no topic is subscribed.
		if (!task.isSuccessful()) {
			Log.w("RegIntentService", "Fetching FCM registration token failed", task.getException());
			return;
		}


		String token;
		try {
			token = task.getResult();
			Log.d("RegIntentService", "fcm token received");
			if (token != null) {
				prefsEditor.putBoolean("fcm_token_generated_new", true);
				// One apply() commits both the flag and the topic, because they share the same
				// editor.
				prefsEditor.putString("subscribed_topic", "1.0").apply();
				storeRegistrationId(token);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void processRegistration(String token) throws IOException {
		try {
			String jsonStatus = sendRegistrationToServer(token).trim();

			if (jsonStatus == null) {
				prefsEditor.putString("REG_ID", "");
				prefsEditor.putInt("appVersion", Integer.MIN_VALUE);
				prefsEditor.apply();
				return;
			} else if (!jsonStatus.equalsIgnoreCase("success")) {
				prefsEditor.putString("REG_ID", "").putInt("appVersion", Integer.MIN_VALUE).apply();
				return;
			}
			try {
				// With "subscribed_topic" set to "1.0" by onTokenComplete, this subscribes to
				// "137.1.0" and "and.137.1.0".
				String topic = "137." + prefs.getString("subscribed_topic", "1.0");

				// subscribeToTopic returns a Task that is not awaited, so a failed subscription
				// goes unnoticed here.
				FirebaseMessaging.getInstance().subscribeToTopic(topic);
				FirebaseMessaging.getInstance().subscribeToTopic("and." + topic);


			} catch (Exception e) {
				e.printStackTrace();
			}

		} catch (JSONException e) {
			prefsEditor.putString("REG_ID", "");
			prefsEditor.putInt("appVersion", Integer.MIN_VALUE);
			prefsEditor.apply();
			e.printStackTrace();
		}
	}

	private void storeRegistrationId(String token) {
		Log.i("RegIntentService", "Saving regId on app version " + appVersion);

		// The token is stored before the server step, and a failed step clears it again.
		prefsEditor.putString("REG_ID", token)
				.putInt("appVersion", appVersion)
				.apply();
		try {
			processRegistration(token);
		} catch (IOException e) {
			prefsEditor.putString("REG_ID", "").putInt("appVersion", Integer.MIN_VALUE).apply();
			e.printStackTrace();
		}
	}

	@Override
	protected void onHandleWork(Intent intent) {
		prefs = getSharedPreferences("myPref", MODE_PRIVATE);
		prefsEditor = prefs.edit();

		appVersion = getAppVersionCode(RegistrationIntentService.this);

		// Returns at once; the listener runs later on the main thread, after onHandleWork has
		// finished.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> onTokenComplete(task));
	}

	// Stub: nothing is sent, the registration always reports success
	public String sendRegistrationToServer(String token) throws JSONException {

		TimeZone tz = Calendar.getInstance().getTimeZone();
		String tzDisplayName = tz.getDisplayName(false, TimeZone.SHORT);

		String status = "success";
		return status;
	}

}
