package com.seltavik.ld.dict.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for a screen that this part of the app only starts.
 */
public class AppExitActivity extends AppCompatActivity {
}
