package com.seltavik.ld.dict.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Host.app;
import static testing.Host.home;
import static testing.Host.runJob;
import static testing.Host.sql;

import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

import callbacks.ContributionCallback;
import callbacks.EdubankSyncCallback;
import callbacks.MigrationCallback;
import common.AppUtils;
import common.DataManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** The job services that read and write Firestore, run as the job scheduler runs them. */
@RunWith(RobolectricTestRunner.class)
public class FirestoreJobsTest {
    /**
     * Filled in call order by the listeners and callbacks below; a successful save of c2 leaves
     * [c2, success].
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Runs before each test; the final true makes u1 an account user rather than an anonymous one.
     */
    @Before
    public void signIn() {
        FirebaseAuth.getInstance().signIn(new FirebaseUser("u1", "Ann", "ann@example.org", null, null, true));
    }

    /**
     * Without this, a failure switched on by one test would make every later read and commit of
     * the shared Firestore instance fail.
     */
    @After
    public void noFailure() {
        FirebaseFirestore.getInstance().failWith(null);
    }

    /**
     * After the first document id, names alternate sub-collection then document, so
     * ("user_detail", "u1", "edubank", "Dictionary_3") gives user_detail/u1/edubank/Dictionary_3.
     * The count must be odd; an even count reads past the end of path.
     */
    private static DocumentReference doc(String collection, String... path) {
        DocumentReference d = FirebaseFirestore.getInstance().collection(collection).document(path[0]);
        for (int i = 1; i < path.length; i += 2) {
            d = d.collection(path[i]).document(path[i + 1]);
        }
        return d;
    }

    private static Map<String, Object> read(DocumentReference d) {
        return d.get().getResult().getData();
    }

    /**
     * A set with no SetOptions, so the document is replaced by this one field rather than merged.
     */
    private static void write(DocumentReference d, String field, Object value) {
        FirebaseFirestore.getInstance().batch().set(d, Collections.singletonMap(field, value)).commit();
    }

    private ContributionCallback contributionCallback() {
        return new ContributionCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onFailure() { events.add("failure"); }
        };
    }

    @Test
    public void homeUploadsPendingContributionsOnlyWithNetwork() throws Exception {
        sql("INSERT INTO contributions (contribution_key, term, description) VALUES (?, ?, ?)", "c1", "Allele", "A gene variant");
        JobScheduler jobs = (JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE);
        // With no active network, Home must schedule nothing under job id 1006; the connected
        // Wi-Fi below is what lets it schedule the upload.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home();
        assertNull(jobs.getPendingJob(1006));

        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        home();
        // Enqueued while Home's job is pending; the assertion needs both service classes pending
        // at once. Key c9 has no contributions row.
        SaveContributionToFirebaseService.enqueueContribution(app(), "c9", new Intent(), contributionCallback(), events::add);
        assertEquals(Set.of(SavePendingContributionToFirebase.class.getName(), SaveContributionToFirebaseService.class.getName()),
                jobs.getAllPendingJobs().stream().map(job -> job.getService().getClassName()).collect(Collectors.toSet()));
        // Running the pending-upload job must copy row c1 into Firestore and leave DataManager
        // with no pending contributions.
        runJob(SavePendingContributionToFirebase.class, new Intent());
        assertEquals("Allele", read(doc("user_contribution", "dict", "contributions", "c1")).get("term"));
        assertTrue(DataManager.getInstance().getPendingContributions().isEmpty());
    }

    @Test
    public void contributionIsSavedAndListenerAndCallbackTold() throws Exception {
        sql("INSERT INTO contributions (contribution_key, term, description) VALUES (?, ?, ?)", "c2", "Codon", "Three bases");
        // events::add is the listener handed the key; the expected [c2, success] shows it is told
        // before the callback.
        SaveContributionToFirebaseService.enqueueContribution(app(), "c2", new Intent(), contributionCallback(), events::add);
        runJob(SaveContributionToFirebaseService.class, new Intent());
        assertEquals("u1", read(doc("user_contribution", "dict", "contributions", "c2")).get("user_id"));
        assertEquals(List.of("c2", "success"), events);
    }

    @Test
    public void contributionFailureReachesTheCallback() throws Exception {
        sql("INSERT INTO contributions (contribution_key, term, description) VALUES (?, ?, ?)", "c3", "Gene", "A unit");
        // Every Firestore read and commit now fails, so the callback reports failure, the key
        // listener is never called, and c3 stays pending.
        FirebaseFirestore.getInstance().failWith(new IllegalStateException("offline"));
        SaveContributionToFirebaseService.enqueueContribution(app(), "c3", new Intent(), contributionCallback(), events::add);
        runJob(SaveContributionToFirebaseService.class, new Intent());
        assertEquals(List.of("failure"), events);
        assertEquals(List.of("c3"), DataManager.getInstance().getPendingContributions());
    }

    private MigrationCallback migrationCallback() {
        return new MigrationCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onFailure(Exception e) { events.add("failure " + e.getMessage()); }
        };
    }

    @Test
    public void migrationMovesTheOldUsersData() throws Exception {
        // The anonymous user's data: a top-level document, profile/login_info, and an edubank item
        // synced while anon is signed in.
        write(doc("user_detail", "anon"), "user_account_delete_status", 0);
        write(doc("user_detail", "anon", "profile", "login_info"), "name", "Guest");
        FirebaseAuth.getInstance().signIn(new FirebaseUser("anon", null, null, null, null, false));
        AppUtils.syncEdubank(new ArrayList<>(List.of(Map.of("id", 3, "word", "Ribosome"))), null, "Dictionary");
        signIn();
        MigrateAnonymousUserDataToPrimary.start(app(), new Intent(), "anon", "u1", true, migrationCallback());
        runJob(MigrateAnonymousUserDataToPrimary.class, new Intent());
        // After migration, u1 must hold the login info, a primary_user_id field and the edubank
        // item Dictionary_3.
        assertEquals(List.of("success"), events);
        assertEquals("Guest", read(doc("user_detail", "u1", "profile", "login_info")).get("name"));
        assertEquals("u1", read(doc("user_detail", "u1")).get("primary_user_id"));
        assertEquals("Ribosome", read(doc("user_detail", "u1", "edubank", "Dictionary_3")).get("word"));
    }

    @Test
    public void migrationSkippedOrFailingIsReported() throws Exception {
        // With the flag false the job still reports success; events grows across both runs, hence
        // the two-entry list below.
        MigrateAnonymousUserDataToPrimary.start(app(), new Intent(), "anon2", "u1", false, migrationCallback());
        runJob(MigrateAnonymousUserDataToPrimary.class, new Intent());
        assertEquals(List.of("success"), events);

        // With the flag true and Firestore failing, the callback gets the exception, whose message
        // is appended after failure.
        FirebaseFirestore.getInstance().failWith(new IllegalStateException("denied"));
        MigrateAnonymousUserDataToPrimary.start(app(), new Intent(), "anon2", "u1", true, migrationCallback());
        runJob(MigrateAnonymousUserDataToPrimary.class, new Intent());
        assertEquals(List.of("success", "failure denied"), events);
    }

    @Test
    public void crossAppListIsFetchedAtMostWeekly() throws Exception {
        // Two app documents exist, yet the list must hold one, so the job leaves one of them out.
        write(doc("cross_app", "android", "apps", "a1"), "app_id", "201");
        write(doc("cross_app", "android", "apps", "self"), "app_id", "137");
        SyncCrossAppFirebaseService.enqueueSync(app(), "android", new Intent());
        runJob(SyncCrossAppFirebaseService.class, new Intent());
        assertEquals(1, DataManager.getInstance().getCrossAppList().size());
        // -1 marks a missing value, so a positive time proves the run stored its last check.
        long checked = app().getSharedPreferences("myPref", 0).getLong("sp_cross_app_last_check_time", -1);
        assertTrue(checked > 0);

        // A new app and an immediate second run: the list must stay at one entry, since this run
        // comes too soon to fetch again.
        write(doc("cross_app", "android", "apps", "a2"), "app_id", "202");
        runJob(SyncCrossAppFirebaseService.class, new Intent());
        assertEquals(1, DataManager.getInstance().getCrossAppList().size());
    }

    @Test
    public void edubankItemsOfFavouritesAreWrittenUnderTheAppName() throws Exception {
        // Term 3, marked as a favourite, is what the edubank job uploads, under the key
        // Dictionary_3.
        sql("INSERT INTO terms (id, word, description) VALUES (?, ?, ?)", 3, "Ribosome", "Makes proteins");
        sql("INSERT INTO favourites (term_id) VALUES (?)", 3);
        SyncEdubankWithFirebaseService.enqueueSync(app(), new Intent(), new EdubankSyncCallback() {
            @Override public void onSuccess() { events.add("success"); }
            @Override public void onFailure() { events.add("failure"); }
        });
        runJob(SyncEdubankWithFirebaseService.class, new Intent());
        assertEquals(List.of("success"), events);
        assertEquals("Ribosome", read(doc("user_detail", "u1", "edubank", "Dictionary_3")).get("word"));
    }

    @Test
    public void imageStatusComesFromFirestore() throws Exception {
        sql("INSERT INTO terms (id, word, description) VALUES (?, ?, ?)", 4, "Vacuole", "A sac");
        // Firestore keys the status by the term id as text; the job must copy it into the terms
        // row's image_status column.
        write(doc("image_status", "dict", "terms", "4"), "image_status", 1);
        SyncImageStatusWithFirebaseService.enqueueSync(app(), new Intent());
        runJob(SyncImageStatusWithFirebaseService.class, new Intent());
        try (android.database.Cursor c = common.AppDatabase.getInstance().getReadableDatabase()
                .rawQuery("SELECT image_status FROM terms WHERE id = ?", new String[]{"4"})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
    }
}
