/*
 * Keeps VideoExoActivity's volume seek bar and speaker icons in step with the music stream volume.
 * On each volume-change broadcast it re-reads the current and maximum levels. The on icon shows
 * for any level above zero and the off icon at zero, and the on icon switches to a full-volume
 * image at the maximum.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.R;

public final class VolumeChangeReceiver2 extends BroadcastReceiver {

    /**
     * The activity supplies the AudioManager, seek bar and icon views this receiver updates, so
     * they must be set up before the receiver is registered.
     */
    public final VideoExoActivity activity;

    public VolumeChangeReceiver2(VideoExoActivity videoExoActivity) {
        activity = videoExoActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {

        // Only the volume-changed action is handled. Other broadcasts this receiver gets are
        // ignored.
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {

            try {

                // Levels are ints converted to float. Comparing them for equality below is exact;
                // for example 15 of 15 counts as full volume.
                float currentSoundLevel = (float) activity.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                float totalSoundLevel = (float) activity.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

                // The seek bar's progress is set to the raw stream level, so its range must use
                // the same scale as the stream's maximum.
                activity.seekBarVolume.setProgress((int) currentSoundLevel);

                // Only one of the two icons is visible at a time. The other is made INVISIBLE, so
                // the layout does not shift.
                if (currentSoundLevel > 0) {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.VISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.INVISIBLE);
                    if (currentSoundLevel == totalSoundLevel) {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_full_volume_player));
                    } else {
                        activity.imageViewVolumeOnPlayer.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_volume_on_player));
                    }
                } else {
                    activity.imageViewVolumeOnPlayer.setVisibility(View.INVISIBLE);
                    activity.imageViewVolumeOffPlayer.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                // Any failure while reading volumes or updating the views is printed and dropped,
                // so the broadcast never crashes the receiver.
                e.printStackTrace();
            }

        }

    }
}
