/*
 * Home-screen tile callback for the contribute screen. onRelease locks every view in the shared
 * tile array. onTap unlocks them, records the tap in analytics and opens ContributeActivity with
 * the home page named as its source.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;

import common.AppUtils;

import callbacks.TileActionListener;

import app.remote.Analytics;

class ContributeTileListener implements TileActionListener {

    final HomeActivity activity;
    final View[] views;

    ContributeTileListener(HomeActivity homeActivity, View[] views) {
        this.activity = homeActivity;
        this.views = views;
    }

    @Override
    public void onRelease() {
        // The array is the same one handed to every tile listener, so this locks all five home
        // tiles, not only the contribute tile.
        AppUtils.setViewsClickable(this.views, false);
    }

    @Override
    public void onTap() {
        AppUtils.setViewsClickable(this.views, true);
        Analytics.getInstance(this.activity).logEvent("user_action", "Contribute clicked", "from home");
        Intent intent = new Intent(this.activity, ContributeActivity.class);
        intent.putExtra("fromPage", "Home Page");
        this.activity.startActivity(intent);
    }
}
