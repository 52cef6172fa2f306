/*
 * On launch, starts device registration when no REG_ID is stored, queues the cross-app and
 * image-status syncs, then opens HomeActivity with the launch extras and closes itself. Because it
 * finishes, back from Home does not return to it.
 */
package com.seltavik.ld.dict.archit;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.seltavik.ld.dict.activity.HomeActivity;
import com.seltavik.ld.dict.pushnotification.RegistrationIntentService;
import com.seltavik.ld.dict.services.SyncCrossAppFirebaseService;
import com.seltavik.ld.dict.services.SyncImageStatusWithFirebaseService;

import androidx.core.app.JobIntentService;

/**
 * The launcher: starts the launch-time work, then opens Home with the extras it was given.
 * launchState is 0 until a launch has passed through here.
 */
public class SplashActivity extends AppCompatActivity {
    public static int launchState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        launchState = 1;
        // A missing and an empty REG_ID both start registration; 1001 is passed as the
        // JobIntentService job id.
        if (GlobalApplication.sharedPreferences.getString("REG_ID", "").isEmpty()) {
            JobIntentService.enqueueWork(this, RegistrationIntentService.class, 1001, new Intent());
        }
        SyncCrossAppFirebaseService.enqueueSync(this, "android", new Intent());
        SyncImageStatusWithFirebaseService.enqueueSync(this, new Intent());

        Intent intent = new Intent(this, HomeActivity.class);
        if (getIntent().getExtras() != null) {
            // Forwards the launch extras as they are, so Home sees what the launcher was given.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Removes the splash from the back stack.
        finish();
    }
}
