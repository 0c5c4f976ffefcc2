/*
 * Reacts to taps on one of two VideoExoActivity playback switches, selected by mode. Mode 0 is
 * auto-replay and any other mode is auto-play of the next episode. When the feature is disabled, a
 * message is shown and the switch is forced off.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.Switch;

public final class PlaybackSwitchClickListener implements View.OnClickListener {
    public final VideoExoActivity activity;
    public final Switch toggleSwitch;
    public final int mode;

    public PlaybackSwitchClickListener(VideoExoActivity activity, Switch toggleSwitch, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.toggleSwitch = toggleSwitch;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                if (activity.rePlayAutoIsDisable) {
                    VideoExoActivity.showRePlayAutoDisabledMessage(activity);
                    this.toggleSwitch.setChecked(false);
                }
                // This runs even when replay is disabled. In that case the switch was just
                // unchecked, so false is stored.
                VideoExoActivity.setRePlayAuto(activity, this.toggleSwitch.isChecked());
                break;
            default:
                // In this branch no state is passed to the activity; the only effect is the
                // message and the forced uncheck.
                if (activity.autoPlayNextEpisodeIsDisable) {
                    VideoExoActivity.showAutoPlayNextEpisodeDisabledMessage(activity);
                    this.toggleSwitch.setChecked(false);
                }
        }
    }
}
