/*
 * Hosts a horsepower calculator built with data binding and a ViewModel. onCreate passes a
 * launch-state gate, then setupUi creates the ViewModel, the bound layout and a fresh
 * HorsepowerInput, and hands them to the ViewModel. This activity is passed to both the ViewModel
 * factory and initialize, and it implements the listener callbacks focusInput, onInputUpdated and
 * reset. onInputUpdated rebuilds the input, rebinds it and pushes it back to the ViewModel.
 */
package com.seltavik.ld.dict.activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.seltavik.ld.dict.archit.SplashActivity;

import viewmodel.HorsepowerViewModel;
import factory.ViewModelFactory;
import calculator.HorsepowerCalListener;
import common.AppUtils;
import binding.HorsepowerBinding;
import model.HorsepowerInput;

import app.remote.Analytics;

import app.resources.groupS2.ResourceGroupFive;
import app.resources.groupS2.ResourceGroupSix;

public class HorsepowerCalActivity extends ActionBarImplementation implements HorsepowerCalListener {
    private HorsepowerViewModel horsepowerViewModel;
    private HorsepowerBinding horsepowerBinding;
    private HorsepowerInput horsepowerInput;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.ensureInitialized();
        // When launchState is 0, the activity restarts from the splash screen and finishes.
        // Otherwise the screen view is logged, and analytics errors are caught so they cannot
        // block the rest of onCreate.
        if (SplashActivity.launchState == 0) {
            AppUtils.restartFromSplash(this);
            finish();
        } else {
            try {
                Analytics.getInstance(this)
                        .logScreen("HorsePower Calculator Page");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        setupUi();
    }

    private void setupUi() {
        // The ViewModel is obtained before the layout is bound so that setViewModel below has an
        // instance. ViewModelProvider returns the same instance for this activity across
        // configuration changes.
        horsepowerViewModel = new ViewModelProvider(this, new ViewModelFactory(this.getApplication(), this)).get(HorsepowerViewModel.class);
        horsepowerBinding = DataBindingUtil.setContentView(this, ResourceGroupSix.horsepowerLayout);
        // Both text views scroll on their own, so long note and description text can be read in
        // place.
        horsepowerBinding.noteText.setMovementMethod(new ScrollingMovementMethod());
        horsepowerBinding.descriptionText.setMovementMethod(new ScrollingMovementMethod());

        horsepowerInput = new HorsepowerInput();
        horsepowerBinding.setInput(horsepowerInput);
        horsepowerBinding.setViewModel(horsepowerViewModel);
        // initialize runs only after the input and ViewModel are bound. The title extra it
        // receives is null if the launching intent did not set it, and setupActionBar gets the
        // same value.
        horsepowerViewModel.initialize(this, horsepowerInput, getIntent().getStringExtra("title"));
        loadBannerAd(this, ResourceGroupFive.bannerContainer);
        setupActionBar(getIntent().getStringExtra("title"), null, null, true);
        // setupActionBar receives no toolbar or drawer here, and the inherited showMenuOptions
        // flag is switched off.
        showMenuOptions = Boolean.FALSE;
        prefs = getSharedPreferences("myPref", MODE_PRIVATE);
        applyTheme(prefs, horsepowerBinding.backgroundLayout);
    }

    /**
     * Uses the same preference rules as the home screen, but dark mode sets alpha to 0.01 and
     * light mode sets it back to 1, so switching to light restores the layout. An undefined system
     * night mode leaves alpha unchanged.
     */
    private void applyTheme(SharedPreferences prefs, LinearLayout layout) {
        if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("DARKMODE")) {
            System.out.println("Theme : dark theme");
            layout.setAlpha(0.01f);
        } else if (prefs.getString("SYSTEMDEFAULT", "SYSTEMDEFAULT").equalsIgnoreCase("LIGHTMODE")) {
            System.out.println("Theme : light theme");
            layout.setAlpha(1);
        } else {
            System.out.println("Theme : system default");
            if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                System.out.println("Theme : system default : dark theme");
                layout.setAlpha(0.01f);
            } else if ((getApplicationContext().getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_NO) {
                System.out.println("Theme : system default : light theme");
                layout.setAlpha(1);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void focusInput() {
        // Moves the cursor to the first input field.
        horsepowerBinding.firstInput.requestFocus();
    }

    @Override
    public void onInputUpdated(HorsepowerInput hInput) {
        String fuel = hInput.getFuel();
        String unit = hInput.getUnit();
        String cv = hInput.getCv();
        String mpg = hInput.getMpg();
        String price = hInput.getPrice();
        String milesDriven = hInput.getMilesDriven();
        String timePeriod = hInput.getTimePeriod();
        // The seven fields are copied into a new HorsepowerInput, so the binding receives a
        // different instance from the one passed in. That same new instance then goes to the
        // ViewModel, while the horsepowerInput field still holds the object created in setupUi.
        HorsepowerInput updatedInput = new HorsepowerInput(fuel, unit, cv, mpg, price, milesDriven, timePeriod);
        horsepowerBinding.setInput(updatedInput);

        horsepowerViewModel.updateInput(updatedInput);
    }

    @Override
    public void reset() {
        // Moves focus to the description text, away from the input fields.
        horsepowerBinding.descriptionText.requestFocus();
    }
}
