/*
 * Waits for a layout pass in which SearchActivity's first search view is visible. It then requests
 * the first page of 12 most-searched items, or hides that result section when remote config
 * disables the feature.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.view.ViewTreeObserver;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

final class MostSearchedLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final SearchActivity activity;

    MostSearchedLayoutListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        if(activity.searchFirstView.getVisibility() == View.VISIBLE) {
            if(!RemoteConfig.getSettings().getMostSearchedDisabled()) {
                activity.searchWrongImage.setVisibility(View.GONE);
                Api.get().getMostSearchedList(1, 12)
                        .enqueue(new MostSearchedCallback(activity));
                // The listener is removed only after a request is sent, so the request goes out
                // once. In the disabled branch it stays registered and hides the layout again on
                // later passes.
                activity.searchFirstView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            else activity.moreSearchedResultLayout.setVisibility(View.GONE);
        }
    }
}
