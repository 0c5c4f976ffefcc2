/*
 * Click handler for the half-speed option of the ad player. Unless playback speed is disabled, it
 * stores 0.5 as the activity's speed, highlights the first of the four speed buttons, clears the
 * other three and then reports the choice.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

public final class PlaybackSpeedHalfClickListener implements View.OnClickListener{

    public final VideoExoAd2Activity activity;
    public final TextView speedButton1, speedButton2, speedButton3, speedButton4;

    public PlaybackSpeedHalfClickListener(VideoExoAd2Activity activity, TextView speedButton1,
                                   TextView speedButton2, TextView speedButton3,
                                   TextView speedButton4){
        this.activity = activity;
        this.speedButton1 = speedButton1;
        this.speedButton2 = speedButton2;
        this.speedButton3 = speedButton3;
        this.speedButton4 = speedButton4;
    }

    @Override
    public final void onClick(View view) {
        // When speed changes are disabled, only the disabled message is shown; the stored speed
        // and the button backgrounds stay as they were.
        if (activity.playBackSpeedIsDisable) {
            VideoExoAd2Activity.runShowPlayBackSpeedIsDisableMessage(activity);
        } else{
            final float speedPlayer = 0.5f;
            activity.speedPlayer =speedPlayer;

            // speedButton1 is the one marked selected here, so the caller must pass the half-speed
            // button in that slot.
            speedButton1.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.shape_speed_selected)
            );
            speedButton2.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.shape_speed_unselected)
            );
            speedButton3.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.shape_speed_unselected)
            );
            speedButton4.setBackgroundDrawable(activity
                    .getResources().getDrawable(R.drawable.shape_speed_unselected)
            );
            // Only the field and the event are updated here; this listener doesn't touch the
            // player itself.
            VideoExoAd2Activity.sendSpeedSelectedEvent(activity, speedPlayer);
        }
    }
}
