/*
 * Click handler for the 1.0x button of VideoExo2Activity's speed panel. Unless playback speed is
 * disabled on the activity, it sets speedPlayer to 1.0F. It marks only the 1.0 view with the
 * selected background and resets the 0.5, 1.5 and 2.0 views to unselected. It then sends the
 * speed-selected event, reading speedPlayer after it was set.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

public final class Exo2Speed10ClickListener implements View.OnClickListener {
    public final VideoExo2Activity activity;
    public final TextView speed05View; public final TextView speed10View;
    public final TextView speed15View; public final TextView speed20View;

    public Exo2Speed10ClickListener(VideoExo2Activity activity, TextView speed05View, TextView speed10View, TextView speed15View, TextView speed20View) {
        this.activity = activity;
        this.speed05View = speed05View;
        this.speed10View = speed10View;
        this.speed15View = speed15View;
        this.speed20View = speed20View;
    }

    @Override
    public void onClick(View v) {
        VideoExo2Activity activity = this.activity;
        // A disabled state shows the message and returns before anything changes, so the previous
        // speed and highlight remain.
        if (activity.playBackSpeedIsDisable) {
            VideoExo2Activity.accessShowPlayBackSpeedIsDisableMessage(activity);
            return;
        }
        activity.speedPlayer = 1.0F;
        // A separate getDrawable call per view avoids one Drawable instance being the background
        // of several views.
        Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed05View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
        speed10View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed15View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed20View.setBackgroundDrawable(unwrappedDrawable);
        VideoExo2Activity.accessSendSpeedSelectedSettingsPlayerEvent(activity, activity.speedPlayer);
    }
}
