package com.seltavik.ld.dict.archit.ui.activities;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Placeholder for a screen that this part of the app only starts.
 */
public class SelectCategoryForQuizActivity extends AppCompatActivity {
}
