package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

/**
 * Listener for the 1.5x speed button in VideoExoAdActivity.
 * This listener is responsible for setting the playback speed to 1.5x when the button is clicked.
 */
public record VideoExoAdSpeed15Listener(VideoExoAdActivity activity, TextView speedButton1, TextView speedButton2,
                                 TextView speedButton3, TextView speedButton4) implements View.OnClickListener {

    /**
     * Called when the button is clicked.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {

        // While speed change is disabled, only the message is shown and no speed, background or
        // event changes.
        if (activity.playBackSpeedIsDisable) {
            VideoExoAdActivity.invokeShowPlayBackSpeedIsDisableMessage(activity);
        } else {

            // Set first, since the event below passes activity.speedPlayer, so it carries 1.5.
            activity.speedPlayer = 1.5f;

            Drawable drawable1 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton1.setBackgroundDrawable(drawable1);

            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton2.setBackgroundDrawable(drawable2);

            // The third button alone is marked selected; the other three are reset, whatever was
            // selected before.
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
            speedButton3.setBackgroundDrawable(drawable3);

            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            speedButton4.setBackgroundDrawable(drawable4);

            VideoExoAdActivity.invokeSendSpeedSelectedSettingsPlayerEvent(activity, activity.speedPlayer);
        }
    }
}
