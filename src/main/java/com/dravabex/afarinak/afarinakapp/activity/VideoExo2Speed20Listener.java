package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Listener for the 2x speed button in VideoExo2Activity.
 * This listener is responsible for setting the playback speed to 2x when the button is clicked.
 */
public record VideoExo2Speed20Listener(VideoExo2Activity activity, TextView speedButton1, TextView speedButton2, TextView speedButton3,
                                TextView speedButton4) implements View.OnClickListener {


    /**
     * Called when the button is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // When speed change is disabled only the message appears; the speed, backgrounds and event
        // are left untouched.
        if (activity.playBackSpeedIsDisable) {
            VideoExo2Activity.accessShowPlayBackSpeedIsDisableMessage(activity);
        } else {

            // Stored before the event call, which reads 2 back from activity.speedPlayer.
            activity.speedPlayer = 2f;

            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton1.setBackgroundDrawable(drawable1);

            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton2.setBackgroundDrawable(drawable2);

            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton3.setBackgroundDrawable(drawable3);

            // Exactly one of the four buttons gets the selected shape: the fourth one for 2x.
            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
            speedButton4.setBackgroundDrawable(drawable4);

            VideoExo2Activity.accessSendSpeedSelectedSettingsPlayerEvent(activity, activity.speedPlayer);
        }
    }
}
