/*
 * Runs the real scheduling path under Robolectric. It schedules the daily alarm, fires its
 * PendingIntent and reads the notification posted with id 2. The stored word is seeded through
 * SQL, then the notification's title, text and tap intent are checked. A second firing after the
 * row changes shows the notifier reads the table on each run.
 */
package app.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Host.app;
import static testing.Host.idle;
import static testing.Host.sql;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.remote.WordOfDayScheduler;

import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The daily alarm runs the notifier, which posts the stored word of the day, or nothing. */
@RunWith(RobolectricTestRunner.class)
public class WordOfDayTest {

    /**
     * Returns the notification with id 2 after one alarm firing, or null when none was posted.
     */
    private static Notification fireAlarm() throws Exception {
        // Makes background tasks run inline, so the notifier's work is finished by the time send()
        // returns and idle() runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        new WordOfDayScheduler(app()).schedule();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Confirms the alarm repeats once a day before firing it.
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        // Sending the alarm's PendingIntent delivers it as the system would when the alarm goes
        // off.
        alarm.operation.send();
        // Drains the main looper so anything posted back to it, such as the notification, has run.
        idle();
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
    }

    @Test
    public void alarmPostsTheStoredWord() throws Exception {
        sql("INSERT INTO terms (id, word, description) VALUES (?, ?, ?)", 5, "Mitosis", "Cell division");
        // The row is keyed "word_of_day" and points at term 5, so the notification should show
        // that term.
        sql("INSERT INTO word_of_day (wod_key, words_id) VALUES (?, ?)", "word_of_day", 5);
        Notification n = fireAlarm();
        assertEquals("Mitosis", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Cell division", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The tap opens SplashActivity with the term id in "wordsid" and "fromWOD" set to true.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals(5, tap.getIntExtra("wordsid", 0));
        assertTrue(tap.getBooleanExtra("fromWOD", false));

        sql("INSERT INTO terms (id, word, description) VALUES (?, ?, ?)", 6, "Stomata", "Leaf pores");
        // Pointing the same key at term 6 and firing again must give the new word, so no earlier
        // value may be reused.
        sql("UPDATE word_of_day SET words_id = ? WHERE wod_key = ?", 6, "word_of_day");
        n = fireAlarm();
        assertEquals("Stomata", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(6, shadowOf(n.contentIntent).getSavedIntent().getIntExtra("wordsid", 0));
    }

    @Test
    public void noStoredWordPostsNothing() throws Exception {
        // With no word_of_day row, nothing is posted under id 2.
        assertNull(fireAlarm());
    }
}
