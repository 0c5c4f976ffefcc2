/*
 * Keeps the volume controls of VideoExo2Activity in sync with the music stream whenever a
 * volume-changed broadcast arrives. It sets the seek bar to the current level and shows the
 * volume-on icon above zero, using the full-volume image at the maximum level, or the volume-off
 * icon at zero. Other actions are ignored, and errors while reading the levels are printed.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

public final class VolumeChangeReceiver4 extends BroadcastReceiver {
    public final VideoExo2Activity activity;

    public VolumeChangeReceiver4(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get Current Volume Level
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            try {
                // The int levels are widened to float, so the comparisons stay exact: 15 of 15
                // shows full volume, while 14 shows the normal icon.
                float currentVolume, maxVolume;
                currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                maxVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // The seek bar receives the raw stream step, not a percentage.
                activity.seekBarVolume.setProgress((int) currentVolume);
                if (currentVolume > 0) {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);

                    if (currentVolume == maxVolume) {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_full_volume_player));
                    } else {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_volume_on_player));
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the space of the hidden icon in the layout.
                    activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
