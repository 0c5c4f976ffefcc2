/*
 * Handles the click on the 1.0× option of VideoExoActivity's four-view speed selector. If speed
 * changes are disabled, it only sends a title click event. Otherwise it sets the speed to 1.0,
 * gives the second view the selected background and the other three the unselected one, and
 * applies the speed to the player.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dravabex.afarinak.afarinakapp.R;

public final class SpeedSelectorClickListener implements View.OnClickListener {
    public final VideoExoActivity activity;
    public final TextView first , second , third , fourth;

    @Override
    public final void onClick(View v) {
        if (activity.playBackSpeedIsDisable) {
            VideoExoActivity.callSendTitleClickEvent(activity);
        } else {
            // The view passed second to the constructor is the one highlighted for 1.0, so callers
            // must pass the views in that order.
            activity.speedPlayer = 1.0f;
            Drawable drawable = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            first.setBackgroundDrawable(drawable);
            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.shape_speed_selected);
            second.setBackgroundDrawable(drawable2);
            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            third.setBackgroundDrawable(drawable3);
            Drawable drawable4 = activity.getResources().getDrawable(R.drawable.shape_speed_unselected);
            fourth.setBackgroundDrawable(drawable4);
            // The speed is stored on the activity before it is applied, so the activity keeps the
            // current selection.
            VideoExoActivity.setPlaybackSpeed(activity,activity.speedPlayer);
        }

    }

    public SpeedSelectorClickListener(VideoExoActivity t, TextView t3, TextView t4 ,TextView t5 ,TextView t6) {
        activity = t;
        first = t3;
        second = t4;
        third = t5;
        fourth = t6;
    }
}
