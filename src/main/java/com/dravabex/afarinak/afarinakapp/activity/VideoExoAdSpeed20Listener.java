package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Listener for the 2x speed button in VideoExoAdActivity.
 * This listener is responsible for setting the playback speed to 2x when the button is clicked.
 */
public record VideoExoAdSpeed20Listener(VideoExoAdActivity activity, TextView speedButton1, TextView speedButton2,
                                 TextView speedButton3, TextView speedButton4) implements View.OnClickListener {

    /**
     * Called when the button is clicked.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // While speed change is disabled only the message is shown; speed, backgrounds and event
        // stay unchanged.
        if (activity.playBackSpeedIsDisable) {
            VideoExoAdActivity.invokeShowPlayBackSpeedIsDisableMessage(activity);
        } else {

            // Set first, since the event below passes activity.speedPlayer, so it carries 2.
            activity.speedPlayer = 2f;

            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton1.setBackgroundDrawable(drawable1);

            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton2.setBackgroundDrawable(drawable2);

            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton3.setBackgroundDrawable(drawable3);

            // The fourth button alone is marked selected for 2x; the other three are reset to
            // unselected.
            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
            speedButton4.setBackgroundDrawable(drawable4);

            VideoExoAdActivity.invokeSendSpeedSelectedSettingsPlayerEvent(activity, activity.speedPlayer);
        }
    }
}
