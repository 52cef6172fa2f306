package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.dict.archit.ui.activities.SelectCategoryForQuizActivity;

import common.AppUtils;

import callbacks.TileActionListener;

import app.remote.Analytics;

/**
 * Home-screen tile callback for quizzes. onRelease locks the shared tile array. onTap unlocks it,
 * logs the tap and opens the quiz category picker with the home page as its source.
 */
class QuizTileListener implements TileActionListener {

    final HomeActivity activity;
    final View[] views;

    QuizTileListener(HomeActivity homeActivity, View[] views) {
        this.activity = homeActivity;
        this.views = views;
    }

    @Override
    public void onRelease() {
        // Locks all five home tiles, because this array is shared with every other tile listener.
        AppUtils.setViewsClickable(this.views, false);
    }

    @Override
    public void onTap() {
        // Tiles are re-enabled before navigation, so they are clickable again when the user comes
        // back to the home screen.
        AppUtils.setViewsClickable(this.views, true);
        Analytics.getInstance(this.activity).logEvent("user_action", "Select Quiz Categories clicked", "from home");
        Intent intent = new Intent(this.activity, SelectCategoryForQuizActivity.class);
        intent.putExtra("fromPage", "Home Page");
        this.activity.startActivity(intent);
    }
}
