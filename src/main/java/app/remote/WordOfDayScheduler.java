/*
 * Computes the next 9:00 local time and registers a daily, inexact, wake-up alarm whose broadcast
 * reaches the nested receiver. The receiver reads the preference at every firing, so turning the
 * notifications off needs no rescheduling.
 */
package app.remote;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

import app.notify.WordOfDayNotifier;
import settings.AppPrefs;

/**
 * Schedules the daily word-of-the-day alarm; its receiver runs WordOfDayNotifier while the
 * notifications are on.
 */
public class WordOfDayScheduler {
    private final Context context;

    public WordOfDayScheduler(Context context) {
        this.context = context;
    }

    /** Sets the alarm for the next 9:00, repeating daily. */
    public void schedule() {
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 9);
        next.set(Calendar.MINUTE, 0);
        next.set(Calendar.SECOND, 0);
        // A 9:00 equal to now counts as past. At 10:30 the alarm moves to 9:00 tomorrow; at 8:00
        // it stays today.
        if (next.getTimeInMillis() <= System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        // Request code 0 with the same intent matches the same PendingIntent, so calling schedule
        // again replaces the alarm instead of adding a second one.
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmReceiver.class), PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // Inexact, so the system may shift each firing to batch it with other alarms.
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, next.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarm);
    }

    public static class AlarmReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AppPrefs.isWodNotificationsEnabled(context)) {
                // The notifier gets the application context rather than the receiver's.
                new WordOfDayNotifier(context.getApplicationContext()).execute();
            }
        }
    }
}
