/*
 * Switches the VideoExoActivity player to double speed on tap, unless playback speed is disabled,
 * in which case it only shows the disabled message. The fourth speed button is marked selected and
 * the other three are reset to unselected.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

public final class SpeedTwoClickListener implements View.OnClickListener {
    public final VideoExoActivity activity;
    public final TextView speedButton1;
    public final TextView speedButton2;
    public final TextView speedButton3;
    public final TextView speedButton4;

    public SpeedTwoClickListener(VideoExoActivity activity, TextView speedButton1, TextView speedButton2, TextView speedButton3, TextView speedButton4) {
        this.activity = activity;
        this.speedButton1 = speedButton1;
        this.speedButton2 = speedButton2;
        this.speedButton3 = speedButton3;
        this.speedButton4 = speedButton4;
    }

    @Override
    public void onClick(View view) {
        // The disabled check guards everything, so the stored speed and the button highlight never
        // change while speed control is off.
        if (activity.playBackSpeedIsDisable)
            VideoExoActivity.showPlayBackSpeedDisabledMessage(activity);
        else {
            activity.speedPlayer = (float) 2;
            speedButton1.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_speed_unselected));
            speedButton2.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_speed_unselected));
            speedButton3.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_speed_unselected));
            speedButton4.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.shape_speed_selected));
            // speedPlayer is written before this call, so later reads of the field match the speed
            // sent to the player.
            VideoExoActivity.setPlaybackSpeed(activity, activity.speedPlayer);
        }
    }
}
