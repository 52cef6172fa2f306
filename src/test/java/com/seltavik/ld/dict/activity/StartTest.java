/*
 * Covers the launch path: the launcher intent goes through SplashActivity, which starts Home with
 * the incoming extras. Home then shows its title, drawer, tiles and banner.
 * SplashActivity.launchState is the shared static that decides whether a screen may run. At 0, a
 * screen created directly forwards its intent to the splash and finishes.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Host.assertShownOnPhone;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher intent goes through the splash to Home, and a cold Home goes back through the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherOpensHomeWithTitleDrawerAndTiles() {
        // Resetting to 0 makes this run look like a cold start, whatever earlier tests left in the
        // static.
        SplashActivity.launchState = 0;
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.seltavik.ld.dict");
        // The extra checks that the splash copies the incoming extras onto the Home intent.
        launch.putExtra("fromGcm", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();
        // Creating the splash moves launchState off 0, which later lets Home stay open.
        assertNotEquals(0, SplashActivity.launchState);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, next.getBooleanExtra("fromGcm", false));

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        // Running the main looper lets posted setup work, such as the banner load, finish before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        String title = home.getSupportActionBar().getTitle().toString();
        System.out.println("Home title: " + title);
        assertEquals("Dictionary", title);
        assertNotNull(home.<DrawerLayout>findViewById(R.id.drawer_layout));
        for (int id : new int[]{R.id.categories_button, R.id.contribute_button, R.id.favourites_button, R.id.quiz_button, R.id.featured_button}) {
            View tile = home.findViewById(id);
            System.out.println("Home tile: " + tile.getContentDescription());
            assertEquals(View.VISIBLE, tile.getVisibility());
        }
        assertEquals(1, home.<ViewGroup>findViewById(R.id.banner_container).getChildCount());
        assertShownOnPhone(home, R.id.categories_button, R.id.contribute_button, R.id.favourites_button,
                R.id.quiz_button, R.id.featured_button, R.id.banner_container);
    }

    @Test
    public void coldScreensGoBackThroughSplash() {
        // Both Home and the calculator must redirect the same way when launchState is 0.
        for (Class<? extends AppCompatActivity> screen : new Class[]{HomeActivity.class, HorsepowerCalActivity.class}) {
            SplashActivity.launchState = 0;
            // The title extra must survive the redirect, which shows the splash receives the
            // original extras.
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("title", "Horsepower");
            AppCompatActivity activity = Robolectric.buildActivity(screen, intent).create().get();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Horsepower", next.getStringExtra("title"));
            // The redirected screen finishes itself, so only the splash remains.
            assertEquals(true, activity.isFinishing());
        }
    }
}
