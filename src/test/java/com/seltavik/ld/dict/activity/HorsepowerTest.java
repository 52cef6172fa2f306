/*
 * Checks the calculator screen: the result text for a full set of inputs, the message and focus
 * when a field is empty or bad, and what reset clears. It also checks the theme-dependent
 * background alpha. Every test opens the screen through open(), which marks the app as launched so
 * the screen does not send itself back through the splash.
 */
package com.seltavik.ld.dict.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Host.app;
import static testing.Host.assertShownOnPhone;
import static testing.Host.idle;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.seltavik.ld.dict.R;
import com.seltavik.ld.dict.archit.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The calculator's result, its empty-field answer, reset and theme. */
@RunWith(RobolectricTestRunner.class)
public class HorsepowerTest {

    private static HorsepowerCalActivity open() {
        // A nonzero launchState keeps the screen from starting SplashActivity and finishing, as
        // coldScreensGoBackThroughSplash shows happens at 0.
        SplashActivity.launchState = 1;
        HorsepowerCalActivity screen = Robolectric.buildActivity(HorsepowerCalActivity.class,
                new Intent(app(), HorsepowerCalActivity.class).putExtra("title", "Horsepower")).setup().get();
        // idle() lets any work posted during setup finish before inputs are typed.
        idle();
        return screen;
    }

    private static void type(HorsepowerCalActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static String result(HorsepowerCalActivity screen) {
        return ((TextView) screen.findViewById(R.id.result_text)).getText().toString();
    }

    @Test
    public void inputsGiveTheComputedResultAndResetClearsThem() {
        HorsepowerCalActivity screen = open();
        assertEquals("Horsepower", screen.getSupportActionBar().getTitle());
        assertShownOnPhone(screen, R.id.first_input, R.id.calculate_button, R.id.banner_container);
        type(screen, R.id.first_input, "100");
        type(screen, R.id.unit_input, "kW");
        type(screen, R.id.fuel_input, "petrol");
        type(screen, R.id.mpg_input, "25");
        type(screen, R.id.price_input, "4");
        type(screen, R.id.miles_driven_input, "500");
        type(screen, R.id.time_period_input, "Week");
        screen.findViewById(R.id.calculate_button).performClick();
        idle();
        // The expected text matches 500 miles / 25 mpg = 20 gallons and 20 × 4 = 80.00 cost, with
        // 100 kW shown as 134.10 hp.
        assertEquals("134.10 hp. Week: 20.00 gallons of petrol, costing 80.00", result(screen));

        screen.findViewById(R.id.reset_button).performClick();
        idle();
        assertEquals("", result(screen));
        assertEquals("", ((EditText) screen.findViewById(R.id.mpg_input)).getText().toString());
        // Reset empties the result and the inputs and moves focus to the description text.
        assertTrue(screen.findViewById(R.id.description_text).hasFocus());
    }

    @Test
    public void emptyOrBadFieldGetsTheAnswerAndTheFocus() {
        HorsepowerCalActivity screen = open();
        type(screen, R.id.first_input, "90");
        // Only three fields are filled, one of them with mpg 0. The screen answers with the one
        // generic message and puts focus on first_input.
        type(screen, R.id.mpg_input, "0");
        type(screen, R.id.price_input, "4");
        screen.findViewById(R.id.calculate_button).performClick();
        idle();
        assertEquals("Please enter a number in every field.", result(screen));
        assertTrue(screen.findViewById(R.id.first_input).hasFocus());
    }

    @Test
    public void themeSetsTheBackgroundAlpha() {
        app().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("SYSTEMDEFAULT", "DARKMODE").apply();
        // Dark mode nearly hides the background at alpha 0.01; light mode leaves it at 1.
        assertEquals(0.01f, open().findViewById(R.id.background_layout).getAlpha(), 0.0001f);
        app().getSharedPreferences("myPref", Context.MODE_PRIVATE).edit().putString("SYSTEMDEFAULT", "LIGHTMODE").apply();
        assertEquals(1f, open().findViewById(R.id.background_layout).getAlpha(), 0.0001f);
    }
}
