/*
 * Home-screen tile callback for the featured tile. onRelease locks the shared tiles. onTap unlocks
 * them, opens a fixed store page through AppUtils.openUrl and then logs the tap as an other-apps
 * event.
 */
package com.seltavik.ld.dict.activity;

import android.view.View;

import common.AppUtils;

import callbacks.TileActionListener;

import app.remote.Analytics;

class FeaturedTileListener implements TileActionListener {

    final HomeActivity activity;
    final View[] views;

    FeaturedTileListener(HomeActivity homeActivity, View[] views) {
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
        // HomeActivity.openFeatured creates this listener only after a connection check passes, so
        // the URL is opened only when that check succeeded.
        AppUtils.openUrl(this.activity,"https://play.google.com/store/apps/dev?id=0000000000000000000");
        Analytics.getInstance(this.activity).logEvent("user_action", "Featured clicked", "other apps");
    }
}
