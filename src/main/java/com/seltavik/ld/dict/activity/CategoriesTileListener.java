/*
 * Home-screen tile callback for the categories screen. onRelease makes every view in the shared
 * tile array unclickable. onTap makes them clickable again, logs the tap to analytics and starts
 * the categories screen.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import com.seltavik.ld.dict.archit.ui.activities.CategoriesActivity;

import app.remote.Analytics;

import common.AppUtils;

import callbacks.TileActionListener;

class CategoriesTileListener implements TileActionListener {

    final HomeActivity activity;
    final View[] views;

    CategoriesTileListener(HomeActivity homeActivity, View[] views) {
        this.activity = homeActivity;
        this.views = views;
    }

    @Override
    public void onRelease() {
        AppUtils.setViewsClickable(this.views, false);
    }

    @Override
    public void onTap() {
        AppUtils.setViewsClickable(this.views, true);
        Analytics.getInstance(this.activity).logEvent("user_action", "Category clicked", "from home");
        Intent intent = new Intent(this.activity, CategoriesActivity.class);
        // SINGLE_TOP reuses a categories screen that is already on top of the task rather than
        // stacking a second copy. The contribute, favourites and quiz tiles set no such flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The fromPage extra tags this launch with the home page as its source.
        intent.putExtra("fromPage", "Home Page");
        this.activity.startActivity(intent);
    }
}
