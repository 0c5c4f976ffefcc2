/*
 * Serves several CollectionViewActivity buttons with one listener class, and the integer action
 * chosen at construction decides what a tap does. Some actions go back and the rest open the
 * download screen.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.view.View;

public final class CollectionViewClickListener implements View.OnClickListener {

    public final int action;
    public final CollectionViewActivity activity;

    public CollectionViewClickListener(CollectionViewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Actions 0, 2 and 4 go back. Actions 1 and 3, and every other value including negatives,
        // start DownloadActivity on top of this screen.
        switch (action) {
            case 0:
                activity.onBackClicked();
                break;
            case 1:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 2:
                activity.onBackClicked();
                break;
            case 3:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 4:
                activity.onBackClicked();
                break;
            default:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
        }
    }
}
