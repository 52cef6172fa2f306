/*
 * Home-screen tile callback for favourites. onRelease locks all tiles in the shared array. onTap
 * unlocks them and then branches on DataManager's favourites list: a non-empty list logs the tap
 * and opens FavoritesActivity, while an empty one only shows a long toast.
 */
package com.seltavik.ld.dict.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.remote.Analytics;

import common.AppUtils;
import common.DataManager;

import callbacks.TileActionListener;

import app.resources.groupS2.StringIds;

class FavouritesTileListener implements TileActionListener {

    final HomeActivity activity;
    final View[] views;

    FavouritesTileListener(HomeActivity homeActivity, View[] views) {
        this.activity = homeActivity;
        this.views = views;
    }

    @Override
    public void onRelease() {
        AppUtils.setViewsClickable(this.views, false);
    }

    @Override
    public void onTap() {
        // Tiles are unlocked before the branch, so they become clickable again on both the
        // navigation path and the toast path.
        AppUtils.setViewsClickable(this.views, true);
        // The early return keeps the empty-list toast from also appearing after navigation. For
        // example, with three favourites the size is 3, the screen opens and nothing else runs.
        if (DataManager.getInstance().getFavourites().size() > 0) {
            Analytics.getInstance(this.activity).logEvent("user_action", "Favourites clicked", "from home");
            Intent intent = new Intent(this.activity, FavoritesActivity.class);
            intent.putExtra("fromPage", "Home Page");
            this.activity.startActivity(intent);
            return;
        }
        // With zero favourites, nothing is logged and no screen starts; the user sees only the
        // noFavourites string.
        AppUtils.showToast(this.activity, this.activity.getString(StringIds.noFavourites), Toast.LENGTH_LONG);
    }
}
