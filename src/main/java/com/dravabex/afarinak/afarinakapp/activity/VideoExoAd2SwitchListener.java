package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.Switch;

/**
 * Listener for the switch in VideoExoAd2Activity.
 * This listener is responsible for handling changes in the replay and auto-play next episode toggles.
 */
public record VideoExoAd2SwitchListener(VideoExoAd2Activity activity, Switch toggle, int mode) implements View.OnClickListener {


    /**
     * Called when the button is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // Mode 0 is the replay toggle; every other mode value is the next-episode toggle.
        switch (mode) {
            case 0:
                // A disabled feature shows its message and forces the switch off, so
                // applyRePlayAuto then receives false.
                if (activity.rePlayAutoIsDisable) {
                    VideoExoAd2Activity.runShowMessageReplayAutoDisabled(activity);
                    toggle.setChecked(false);
                }
                VideoExoAd2Activity.applyRePlayAuto(activity, toggle.isChecked());
                break;
            default:
                // If next-episode autoplay is disabled, the message is shown and the switch is
                // forced back off.
                if (activity.autoPlayNextEpisodeIsDisable) {
                    VideoExoAd2Activity.runShowMessagePlayNextEpisodeDisabled(activity);
                    toggle.setChecked(false);
                }
                break;
        }
    }

}
