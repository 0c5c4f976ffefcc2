/*
 * Click handler for the 2.0x button of VideoExoAd2Activity's speed panel. When playback speed is
 * disabled on the activity, it only shows the disabled message. Otherwise it sets speedPlayer to
 * 2.0F, highlights the 2.0 view alone with the selected background, resets the other three to
 * unselected, and sends the speed-selected event with the new value.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

public final class ExoAd2Speed20ClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;
    public final TextView speed05View; public final TextView speed10View;
    public final TextView speed15View; public final TextView speed20View;

    public ExoAd2Speed20ClickListener(VideoExoAd2Activity activity, TextView speed05View, TextView speed10View, TextView speed15View, TextView speed20View) {
        this.activity = activity;
        this.speed05View = speed05View;
        this.speed10View = speed10View;
        this.speed15View = speed15View;
        this.speed20View = speed20View;
    }

    @Override
    public void onClick(View v) {
        VideoExoAd2Activity activity = this.activity;
        // The early return keeps the previous speed and highlight untouched when changes are
        // blocked.
        if (activity.playBackSpeedIsDisable) {
            VideoExoAd2Activity.runShowPlayBackSpeedIsDisableMessage(activity);
            return;
        }
        // Set before the event call, which reads it back from the activity.
        activity.speedPlayer = 2.0F;
        // A separate drawable is fetched for each view, so no instance is shared between
        // backgrounds.
        Drawable unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed05View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed10View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
        speed15View.setBackgroundDrawable(unwrappedDrawable);
        unwrappedDrawable = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
        speed20View.setBackgroundDrawable(unwrappedDrawable);
        VideoExoAd2Activity.sendSpeedSelectedEvent(activity, activity.speedPlayer);
    }
}
