package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for buttons in ShowMoreActivity.
 * This listener is responsible for loading the first page of data or starting a new activity when the button is clicked.
 */
public record ShowMoreClickListener(ShowMoreActivity activity, int mode) implements View.OnClickListener {

    /**
     * Called when the button is clicked.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // Modes 0, 2 and 4 reload the first page; 1, 3 and any other value open DownloadActivity.
        switch (mode) {
            case 0:
                activity.loadFirstPage();
                break;
            case 1:
                // DownloadActivity opens on top of this screen; ShowMoreActivity is not finished.
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 2:
                activity.loadFirstPage();
                break;
            case 3:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
            case 4:
                activity.loadFirstPage();
                break;
            default:
                activity.startActivity(new Intent(activity, DownloadActivity.class));
                break;
        }
    }

}
