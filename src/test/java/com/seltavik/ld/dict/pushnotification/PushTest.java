/*
 * Feeds RemoteMessages to GcmIntentService and reads what the shadow NotificationManager then
 * holds. The tap intent is recovered from each notification's PendingIntent. A message with a
 * dataquery posts no notification and instead schedules job 1002. Running FcmUpdateDbIntentService
 * with that query updates the database and the topic subscription. Creating the splash schedules
 * job 1001, and running RegistrationIntentService stores the token and subscribes topics.
 */
package com.seltavik.ld.dict.pushnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Host.app;
import static testing.Host.idle;
import static testing.Host.runJob;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.seltavik.ld.dict.archit.SplashActivity;

import common.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

/** Push messages become notifications or data updates; registration stores the token and topics. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * A new service per call, so nothing can carry over from an earlier message.
     */
    private static List<Notification> receive(String key, String value, String body) {
        return receive(Robolectric.buildService(GcmIntentService.class).create().get(), key, value, body);
    }

    /** What the given message alone posts. */
    private static List<Notification> receive(GcmIntentService service, String key, String value, String body) {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing all notifications first makes the returned list hold only what this message
        // posted.
        manager.cancelAll();
        service.onMessageReceived(new RemoteMessage("sender", Collections.singletonMap(key, value), body));
        return shadowOf(manager).getAllNotifications();
    }

    /**
     * The saved intent is what a tap on the notification would start.
     */
    private static Intent tap(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    @Test
    public void newEntityPostsTheEntityNotification() {
        Notification n = receive("newentity", "77", "A new term is in").get(0);
        assertEquals("A new term is in", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), tap(n).getComponent().getClassName());
        assertEquals("77", tap(n).getStringExtra("entityId"));
        assertTrue(tap(n).getBooleanExtra("fromGcm", false));
    }

    @Test
    public void gcmDataMessagePostsTheGeneralNotification() throws Exception {
        // A local temp file gives the image URL something to load, so the big-picture style can be
        // checked.
        File picture = File.createTempFile("picture", ".dat");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        Notification n = receive("gcmdata", "{\"message\":\"Read this\",\"entity\":\"e1\",\"image\":\"" + picture.toURI() + "\"}", null).get(0);
        assertEquals("Read this", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(Notification.BigPictureStyle.class.getName(), n.extras.getString(Notification.EXTRA_TEMPLATE));
        assertEquals("e1", tap(n).getStringExtra("entityId"));
        assertEquals(SplashActivity.class.getName(), tap(n).getComponent().getClassName());
    }

    @Test
    public void packageMessageOpensThatAppOrItsStorePage() {
        // When the named package is not installed, the tap opens its store details page.
        Intent store = tap(receive("gcmdata", "{\"message\":\"Try it\",\"package\":\"com.other.app\"}", null).get(0));
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.other.app", store.getDataString());

        ComponentName other = new ComponentName("com.other.app", "com.other.app.Main");
        // Once the package has a MAIN/LAUNCHER activity, the tap opens that activity and carries
        // the entity id.
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(other);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(other, launcher);
        Intent open = tap(receive("gcmdata", "{\"message\":\"Try it\",\"package\":\"com.other.app\",\"entity\":\"e2\"}", null).get(0));
        assertEquals(other, open.getComponent());
        assertEquals("e2", open.getStringExtra("entityId"));
    }

    @Test
    public void dataQueryUpdatesTheDatabaseWithoutNotification() throws Exception {
        String sql = "INSERT INTO terms (id, word, description) VALUES (11, 'Enzyme', 'A protein catalyst')";
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        // A dataquery message posts nothing and leaves job 1002 pending.
        assertTrue(receive(service, "gcmdata", "{\"dataquery\":\"" + sql + "\",\"topic_ready\":\"2.0\",\"message\":\"m\"}", null).isEmpty());
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        assertNotNull(jobs.getPendingJob(1002));
        jobs.cancel(1002);
        // After job 1002 is cancelled, a plain message posts a notification and schedules no job.
        Notification plain = receive(service, "gcmdata", "{\"message\":\"Plain news\"}", null).get(0);
        assertEquals("Plain news", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertNull(jobs.getPendingJob(1002));

        // Running the update job with the same query inserts term 11. It also subscribes
        // "and.137.2.0" and stores "2.0" as subscribed_topic.
        runJob(FcmUpdateDbIntentService.class, new Intent().putExtra("intent_fcm_update_data_body_str", sql)
                .putExtra("intent_fcm_next_ready_topic", "2.0"));
        assertEquals(1, AppDatabase.getInstance().getEdubankItems(Collections.singletonList(11)).size());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("and.137.2.0"));
        assertEquals("2.0", app().getSharedPreferences("myPref", 0).getString("subscribed_topic", ""));
    }

    @Test
    public void eachMessageOnOneServiceCarriesOnlyItsOwnValues() {
        // One service instance handles every message, so each tap intent must carry only its own
        // entity id, and none when the message has no entity.
        GcmIntentService service = Robolectric.buildService(GcmIntentService.class).create().get();
        receive(service, "newentity", "5150", "First");
        assertEquals("6021", tap(receive(service, "newentity", "6021", "Second").get(0)).getStringExtra("entityId"));
        receive(service, "gcmdata", "{\"message\":\"m\",\"entity\":\"t-883\"}", null);
        assertEquals("t-885", tap(receive(service, "gcmdata", "{\"message\":\"m\",\"entity\":\"t-885\"}", null).get(0)).getStringExtra("entityId"));
        assertNull(tap(receive(service, "gcmdata", "{\"message\":\"m\"}", null).get(0)).getStringExtra("entityId"));
    }

    @Test
    public void blankMessageOrBadOrMissingJsonPostsNothing() {
        // A blank message, unparsable JSON, and a key other than newentity or gcmdata all post
        // nothing.
        assertTrue(receive("gcmdata", "{\"message\":\"  \"}", null).isEmpty());
        assertTrue(receive("gcmdata", "{not json", null).isEmpty());
        assertTrue(receive("other", "x", "Only a notification part").isEmpty());
    }

    @Test
    public void registrationStoresTheTokenAndSubscribesTopics() throws Exception {
        // Creating the splash is enough to schedule job 1001.
        Robolectric.buildActivity(SplashActivity.class).create();
        assertNotNull(((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(1001));

        runJob(RegistrationIntentService.class, new Intent());
        SharedPreferences prefs = app().getSharedPreferences("myPref", 0);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), prefs.getString("REG_ID", null));
        // The stored appVersion is 1, and both topics "137.1.0" and "and.137.1.0" are subscribed.
        assertEquals(1, prefs.getInt("appVersion", 0));
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(java.util.Arrays.asList("137.1.0", "and.137.1.0")));
    }
}
