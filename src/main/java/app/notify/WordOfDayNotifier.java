package app.notify;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.seltavik.ld.dict.activity.ActionBarImplementation;
import com.seltavik.ld.dict.archit.SplashActivity;

import common.AppDatabase;
import common.AppUtils;
import g3.NotificationChannels;

import i3.WordOfDay;

import app.resources.groupS2.DrawableIds;
import app.resources.groupS2.StringIds;

/**
 * AsyncTask to see if showing the word of the day notification should be done.
 * It will load the word of the day, and if it loads it will proceed with
 * creation of the notification.
 */
public class WordOfDayNotifier extends AsyncTask<Void, Void, WordOfDay> {
    /**
     * The context used to access resources.
     */
    private Context context;

    /**
     * Constructs a new word of the day notifier.
     *
     * @param context The valid context to load resources.
     */
    public WordOfDayNotifier(Context context) {
        // A null context is allowed: loading then returns null and no notification is shown.
        this.context = context;
    }

    /**
     * Shows the notification with the given word of the day as content.  Will also
     * configure the pending intent to open the splash activity when the
     * notification is picked.
     * @param wod The valid word of the day instance.
     */
    private void showNotification(WordOfDay wod) {
        // The flag is cleared before the notification is built, so it stays cleared even if
        // building or posting fails below.
        ActionBarImplementation.getPrefsEditor(context).putBoolean("wod_show", false).apply();
        Intent intent = new Intent().setClass(context, SplashActivity.class);
        // NEW_TASK is needed because the activity is started from a PendingIntent outside any
        // activity task; CLEAR_TOP drops activities above an existing splash instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", context.getString(StringIds.word_of_the_day));
        intent.putExtra("wordsid", wod.getWordsId());
        intent.putExtra("fromWOD", true);

        PendingIntent pendingIntent;
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT makes a PendingIntent with request code 0 get this
        // word's extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must equal the channel id passed to the builder below, or the notification
            // is posted to a channel that does not exist on Android O and above.
            final String dailyChannelId = "dict_daily_notifications";
            String dailyChannelName = context.getResources().getString(StringIds.app_name) + " Daily Notifications";
            String description = "Term of the day to make you dive into the sea of knowledge!";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannels.init();
            NotificationChannel mChannel = new NotificationChannel(dailyChannelId, dailyChannelName, importance);

            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.BLUE);
            mChannel.enableVibration(true);

            // Creating a channel that already exists does not reset the user's settings for it, so
            // this can run on every notification.
            notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder dailyBuilder = new NotificationCompat.Builder(context, "dict_daily_notifications")
                .setContentIntent(pendingIntent)
                .setSmallIcon(AppUtils.getNotificationIcon())
                .setTicker(context.getResources().getString(StringIds.word_of_the_day))
                .setAutoCancel(true).setContentTitle(wod.getWord())
                .setContentText(wod.getDescription())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(wod.getDescription()));

        // Failure to load the large icon is only printed; the notification is still posted without
        // it.
        try {
            Bitmap bm;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bm = AppUtils.getAppIconBitmap(context.getPackageManager(),
                        context.getPackageName());
            } else {
                bm = BitmapFactory.decodeResource(context.getResources(), DrawableIds.app_icon);
            }
            dailyBuilder.setLargeIcon(bm);
            dailyBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (notificationManager != null) {
            // A fixed id of 2 means each new word of the day replaces the previous notification
            // instead of adding another.
            notificationManager.notify(2, dailyBuilder.build());
        }
    }

    @Override
    protected WordOfDay doInBackground(Void... voids) {
        // Runs off the main thread; the database read must not happen in postResult.
        return loadWordOfDay(voids);
    }

    /**
     * Loads the word of the day from the database.
     * @param voids Unused task parameters.
     * @return The word of the day, or null when there is no context.
     */
    protected WordOfDay loadWordOfDay(Void[] voids) {
        if (context != null) {
            AppDatabase db = AppDatabase.getInstance();
            return db.getWordOfDay(context.getResources().getString(StringIds.word_of_day_key));
        }
        return null;
    }

    @Override
    protected void onPostExecute(WordOfDay wordOfDay) {
        postResult(wordOfDay);
    }

    /**
     * Method to invoke when this asynchronous task of loading the word of the day
     * is post result. If a valid word of the day can be returned, it should be used
     * to show a notification.
     * @param wod The loaded word of the day, or null.
     */
    protected void postResult(WordOfDay wod) {
        // Called on the main thread; a null word, e.g. when nothing is stored under the key, posts
        // nothing.
        super.onPostExecute(wod);
        if (context != null && wod != null) {
            showNotification(wod);
        }
    }
}
