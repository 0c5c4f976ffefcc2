package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Listener for the speed selection dialog in VideoExoActivity.
 * This listener is responsible for setting the playback speed to 0.5x when the 0.5x speed setting is selected.
 */
public record VideoExoSpeed05Listener(VideoExoActivity activity, TextView speedButton1, TextView speedButton2, TextView speedButton3,
                               TextView speedButton4) implements View.OnClickListener {


    /**
     * Called when the button is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // While speed change is disabled the click only shows the message; nothing else changes.
        if (activity.playBackSpeedIsDisable) {
            VideoExoActivity.showPlayBackSpeedDisabledMessage(activity);
        } else {

            // Stored first because the event below passes activity.speedPlayer, so it carries 0.5.
            activity.speedPlayer = 0.5f;

            // The first button alone is marked selected for 0.5x; the other three are reset to
            // unselected.
            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
            speedButton1.setBackgroundDrawable(drawable1);

            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton2.setBackgroundDrawable(drawable2);

            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton3.setBackgroundDrawable(drawable3);

            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton4.setBackgroundDrawable(drawable4);

            VideoExoActivity.setPlaybackSpeed(activity, activity.speedPlayer);
        }
    }
}
