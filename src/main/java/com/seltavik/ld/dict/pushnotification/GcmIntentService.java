/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications or a background
 * database update. onMessageReceived takes one of two paths: a "newentity" data key goes straight
 * to showEntityNotification with the notification body as text, while anything else is parsed as
 * JSON from the "gcmdata" key into instance fields. If that JSON has a non-blank "dataquery", the
 * values are handed to FcmUpdateDbIntentService as job work and no notification is shown.
 * Otherwise a non-blank message leads to showNotification, which reads the same fields. Both
 * notification methods post to the "dict_app_notifications" channel under the notificationId
 * field, so posts under the same id replace each other.
 */
package com.seltavik.ld.dict.pushnotification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.seltavik.ld.dict.archit.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import common.AppUtils;

import resources.ColorIds;
import app.resources.groupS2.StringIds;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class GcmIntentService extends FirebaseMessagingService {

	/**
	 * These fields carry one message's values from onMessageReceived to showNotification. Each
	 * "gcmdata" message resets them; only tableName keeps its value through a blank "table".
	 */
	private String message;
	private String imageUrl;
	private String entityId;
	/**
	 * Fetched again from the system service at the start of each notification method, so neither
	 * method depends on the other having run.
	 */
	private NotificationManager notificationManager;
	/**
	 * Stays 0 until a gcmdata message is parsed, which sets it to 137; showEntityNotification
	 * posts under whatever value it holds at the time.
	 */
	private int notificationId;
	/**
	 * When non-empty, this picks what the notification opens: that app's launch intent if it is
	 * installed, otherwise its Play Store page.
	 */
	private String packageName = "";
	private String tableName = "";
	private String dataQuery = "";
	private String topicReady =  "";

	@SuppressLint("NewApi")
	private void showNotification() {

		NotificationCompat.BigPictureStyle notiStyle = new NotificationCompat.BigPictureStyle();
		notiStyle.setSummaryText(message);
		try {
			// The literal text "null" counts as no image, the same as an empty string.
			if(imageUrl != null && !imageUrl.equalsIgnoreCase("")  && !imageUrl.equalsIgnoreCase("null")) {
			Bitmap bitmap;
			URL url;
			url = new URL(imageUrl);
			// The image is downloaded and decoded on the calling thread; an IOException is only
			// logged, and the notification still goes out without the picture.
			bitmap = BitmapFactory.decodeStream((InputStream) url.getContent());
				notiStyle.bigPicture(bitmap);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

		Intent intent = new Intent();

		// An installed app opens through its launch intent, carrying entityId. A package with no
		// launch intent opens its Play Store listing instead, without entityId. If the lookup
		// throws, the intent falls back to SplashActivity.
		if (packageName != null && !packageName.equalsIgnoreCase("")) {
			PackageManager manager = getApplicationContext().getPackageManager();
			try {
				if (manager.getLaunchIntentForPackage(packageName) != null) {
					intent = manager.getLaunchIntentForPackage(packageName);
					intent.putExtra("entityId", entityId);
				} else {
					intent = new Intent(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + packageName));
				}
			} catch (Exception e) {
				intent.setClass(getApplicationContext(), SplashActivity.class);
				intent.putExtra("entityId", entityId);
			}

		} else {
			// No package given, so the notification opens this app's SplashActivity with the
			// entity id.
			intent.setClass(getApplicationContext(), SplashActivity.class);
			intent.putExtra("entityId", entityId);
		}
		// Set on every path, including the Play Store intent.
		intent.putExtra("fromGcm", true);

		PendingIntent pendingIntent;
		// API 31 and up require a mutability flag. Extras play no part in matching PendingIntents,
		// so FLAG_UPDATE_CURRENT gives an existing match this message's extras.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}


		// The channel is created on every call; creating it again under the same id keeps any
		// settings the user changed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel("dict_app_notifications",
				getResources().getString(StringIds.appName) + " App Notifications",
				NotificationManager.IMPORTANCE_DEFAULT);
			mChannel.setDescription("General app Notifications");
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.BLUE);
			mChannel.enableVibration(true);
			notificationManager.createNotificationChannel(mChannel);
		}

		Notification n;
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "dict_app_notifications");
		// Both styles are set on one builder, and the builder keeps only the last one, so
		// notiStyle's big picture replaces the BigTextStyle.
		if(imageUrl != null && !imageUrl.equalsIgnoreCase("")  && !imageUrl.equalsIgnoreCase("null")) {
			n  = builder.setSmallIcon(AppUtils.getNotificationIcon())
				.setTicker(getString(StringIds.appName))
				.setWhen(0)
				.setAutoCancel(true)
				.setContentTitle(getString(StringIds.appName))
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setColor(getApplicationContext().getResources().getColor(ColorIds.notificationColor))

				.setContentIntent(pendingIntent)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentText(message)
				.setStyle(notiStyle)
				.build();

		}else{

			// Without an image, the BigTextStyle remains, so a long message expands in full.
			n  = builder.setSmallIcon(AppUtils.getNotificationIcon())
				.setTicker(getString(StringIds.appName))
				.setWhen(0)
				.setAutoCancel(true)
					.setContentTitle(getString(StringIds.appName))
					.setStyle(new NotificationCompat.BigTextStyle().bigText(message))
				.setColor(getApplicationContext().getResources().getColor(ColorIds.notificationColor))

				.setContentIntent(pendingIntent)
				.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
				.setContentText(message)
				.build();

		}

		// The flags are assigned, not ORed, which leaves FLAG_AUTO_CANCEL as the only flag on the
		// built notification.
		n.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(notificationId, n);
	}


	/**
	 * Posts a plain notification for a "newentity" message. Its text is the title argument, which
	 * is the FCM notification body or an empty string, and tapping it opens SplashActivity with
	 * the new entity id.
	 */
	private void showEntityNotification(String title, String newEntityId) {

		Intent intent = new Intent(this, SplashActivity.class);
		intent.putExtra("fromGcm", true);
		intent.putExtra("entityId", newEntityId );
		// If SplashActivity is already in the task, the activities above it are cleared.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		PendingIntent pendingIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
		} else {
			// Below API 31 the PendingIntent is one-shot and can be sent only once; from API 31 it
			// is immutable and updatable, like the one in showNotification.
			pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
		}

		Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			NotificationChannel mChannel = new NotificationChannel("dict_app_notifications",
					getResources().getString(StringIds.appName) + " App Notifications",
					NotificationManager.IMPORTANCE_DEFAULT);
			mChannel.setDescription("General app Notifications");
			mChannel.enableLights(true);
			mChannel.setLightColor(Color.BLUE);
			mChannel.enableVibration(true);
			notificationManager.createNotificationChannel(mChannel);
		}

		Notification n;
		NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "dict_app_notifications");

		n = builder.setSmallIcon(AppUtils.getNotificationIcon())
				.setTicker(getString(StringIds.appName))
				.setWhen(0)
				.setAutoCancel(true)
				.setContentTitle(getString(StringIds.appName))
				.setStyle(new NotificationCompat.BigTextStyle().bigText(title))
				.setColor(getApplicationContext().getResources().getColor(ColorIds.notificationColor))

				.setContentIntent(pendingIntent)
				.setSound(soundUri)
				.setContentText(title)
				.build();

		n.flags = Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(notificationId, n);
	}

	@Override
	public void onMessageReceived(RemoteMessage message) {

		String title = "";

		Log.d("MyFirebaseMsgService", "From: " + message.getFrom());

		if (message.getData().size() > 0) {
			Log.d("MyFirebaseMsgService",
					"Message data payload: " + message.getData());
		}

		if (message.getNotification() != null) {
			Log.d("MyFirebaseMsgService",
					"Message Notification Body: " + message.getNotification().getBody());
			title = message.getNotification().getBody();
		}

		// On the "newentity" path, "gcmdata" is never read and none of the instance fields change.
		if (message.getData().containsKey("newentity")){
			String newEntityId = message.getData().get("newentity");

			showEntityNotification(title, newEntityId);

		}else {
			// Example: gcmdata {"message":"Hi","dataquery":""} shows a notification saying Hi,
			// because the blank query is skipped. The same JSON with "dataquery":"x" enqueues the
			// database job and shows nothing.
			String msg = message.getData().get("gcmdata");
			JSONObject jsonObject = null;
			try {
				// A message without "gcmdata" or with malformed JSON leaves jsonObject null, and the
				// message is dropped without a notification.
				jsonObject = msg == null ? null : new JSONObject(msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null) {
				// A missing key makes getString throw, so every field but tableName is reset first.
				this.message = "";
				imageUrl = "";
				packageName = "";
				entityId = null;
				dataQuery = "";
				topicReady = "";
				// Every gcmdata notification uses id 137, so each new one replaces the one before.
				notificationId = 137;
				// Each key is read in its own try, so one missing key does not stop the others
				// from being read.
				try {
					this.message = jsonObject.getString("message");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					imageUrl = jsonObject.getString("image");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					packageName = jsonObject.getString("package");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					entityId = jsonObject.getString("entity");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					if (jsonObject.getString("table") != null && !jsonObject.getString("table").trim().equalsIgnoreCase("")) {
						tableName = jsonObject.getString("table");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					dataQuery = jsonObject.getString("dataquery");
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					topicReady =  jsonObject.getString("topic_ready");
				} catch (Exception e) {
					e.printStackTrace();
				}
				// A non-blank dataquery takes priority over the message. The message, query, next
				// topic and image name go as extras to job id 1002.
				if (dataQuery != null && !dataQuery.trim().equalsIgnoreCase("")) {
					try {
						Intent intentEdit = new Intent();
						intentEdit.putExtra("intent_fcm_message_str", this.message);
						intentEdit.putExtra("intent_fcm_update_data_body_str", dataQuery);
						intentEdit.putExtra("intent_fcm_next_ready_topic", topicReady);
						intentEdit.putExtra("imageName", imageUrl);
						JobIntentService.enqueueWork(getApplicationContext(), FcmUpdateDbIntentService.class, 1002, intentEdit);
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Returns even when enqueueing threw, so a failed update never falls back to
					// showing a notification.
					return;
				}
				// A blank or missing message produces no notification.
				if (this.message != null && !this.message.trim().equalsIgnoreCase("")) {
					try {
						showNotification();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}


			}
		}
	}
}
