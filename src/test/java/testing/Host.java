/*
 * Drives Robolectric the way the device would. runJob builds a job service and calls its
 * onHandleWork, and home launches HomeActivity as if coming from the splash screen. Both then call
 * idle, so callbacks posted to the main looper finish before a test asserts.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.core.app.JobIntentService;

import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.lang.reflect.Method;
import java.time.Duration;

/** Runs what the host would run: the main looper, the job services, a launched Home screen. */
public final class Host {
    private Host() {
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper's tasks for the next ten seconds. */
    public static void idle() {
        // Tasks posted with delays up to ten seconds run; anything due later stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** Creates the job service and hands it the work, as the job scheduler would, then idles. */
    public static void runJob(Class<? extends JobIntentService> service, Intent work) throws Exception {
        // Makes AsyncTask background work run inline instead of on a pool, so the idle below can
        // finish it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        JobIntentService instance = Robolectric.buildService(service).create().get();
        // onHandleWork is protected, hence reflection; calling it directly skips
        // JobIntentService's own queue, so the service handles exactly the given intent.
        Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(instance, work);
        idle();
    }

    /** Home as started after the splash screen. */
    public static HomeActivity home(Intent intent) {
        SplashActivity.launchState = 1;
        // setup runs create, start, post-create, resume and visible in turn.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return home;
    }

    public static HomeActivity home() {
        return home(new Intent(app(), HomeActivity.class));
    }

    /** Lays the screen out at a phone's 1080x1920; each view must have a height and lie wholly inside all its parents. */
    public static void assertShownOnPhone(Activity screen, int... ids) {
        View decor = screen.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 1920);
        for (int id : ids) {
            View view = screen.findViewById(id);
            Rect shown = inWindow(view);
            assertTrue(view + " has no height", shown.height() > 0);
            // Climbs until the parent is no longer a View. Each ancestor's window rectangle must
            // contain the view's; a view at y 1900 with height 40 ends at 1940, outside the 1920
            // decor.
            for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                assertTrue(view + " lies outside " + parent, inWindow((View) parent).contains(shown));
            }
        }
    }

    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** A test's own row. */
    public static void sql(String statement, Object... values) {
        // Values bind to the ? placeholders in order.
        common.AppDatabase.getInstance().getWritableDatabase().execSQL(statement, values);
    }
}
