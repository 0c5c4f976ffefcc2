/*
 * Keeps VideoExoAd2Activity's volume controls in step with the system media volume. On each
 * volume-change broadcast it reads the current and maximum music-stream volume and moves the seek
 * bar to the current value. It then swaps between the on and off icons, using a full-volume icon
 * at the maximum.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

class VolumeChangeReceiver3 extends BroadcastReceiver {
    private final VideoExoAd2Activity activity;

    public VolumeChangeReceiver3(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored. The check sits outside the try block.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            try {
                // Both volumes are whole-number steps widened to float, so the equality test below
                // stays exact.
                float currentVolume = activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // Progress is in volume steps, so the seek bar's range must match the stream's
                // maximum. For example, step 7 of 15 sets progress 7.
                activity.seekBarVolume.setProgress((int) currentVolume);

                // Zero means muted. The icons use INVISIBLE rather than GONE, so both keep their
                // place in the layout.
                if (currentVolume > 0) {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);

                    // The full-volume icon appears only at exactly the top step, such as 15 of 15;
                    // 14 of 15 keeps the normal on icon.
                    if (currentVolume == maxVolume) {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_full_volume_player));
                    } else {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_volume_on_player));
                    }

                } else {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
