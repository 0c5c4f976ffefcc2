/*
 * Keeps VideoExoAdActivity's volume seek bar and speaker icons in step with the system music
 * volume by reacting to the volume-changed broadcast. Each time it reads the current and maximum
 * music stream volume and moves the seek bar to the current level. It then shows the on icon, with
 * a full-volume image at the maximum, or the off icon at zero.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

public final class VolumeChangeReceiver extends BroadcastReceiver {
    public final VideoExoAdActivity activity;

    public VolumeChangeReceiver(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        VideoExoAdActivity activity = this.activity;
        // Only the volume-changed action is handled; any other broadcast is ignored.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            try{

                float currentVolume = (float) activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume = (float) activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // Progress is set in raw volume steps, not percent, so the seek bar's max must
                // equal the stream maximum; for example, 7 of 15 sets progress 7.
                activity.seekBarVolume.setProgress((int) currentVolume);

                if (currentVolume > 0.0f) {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);

                    // Exact float equality is reliable here because both values are whole step
                    // counts converted from int.
                    if (currentVolume == maxVolume) {

                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_full_volume_player));
                    } else {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_volume_on_player));
                    }
                } else {
                    // At zero the on icon is hidden and the off icon shown; INVISIBLE keeps both
                    // icons' layout space.
                    activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }
}
