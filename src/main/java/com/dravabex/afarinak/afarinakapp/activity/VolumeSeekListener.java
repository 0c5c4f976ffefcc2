/*
 * Seek bar listener that sets the device music-stream volume for one of four video activities,
 * chosen by a type code given at construction. Each progress change goes to the matching
 * per-activity method, which passes the progress straight to AudioManager as the volume index and
 * then sets the player's own volume back to full. The touch start and stop callbacks do nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.dravabex.afarinak.afarinakapp.activity.base.BaseActivity;

public final class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    private void onStartTrackingTouchExo2(SeekBar seekBar) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The code must match the activity's class: 1 expects VideoExoActivity, 2 expects
        // VideoExoAd2Activity, 0 expects VideoExo2Activity, and any other value expects
        // VideoExoAdActivity; a mismatch makes the cast throw ClassCastException.
        switch (volumeType) {
            case 1 -> onProgressChangedExo(seekBar, i, b, (VideoExoActivity) activity);
            case 2 -> onProgressChangedExoAd2(seekBar, i, b, (VideoExoAd2Activity) activity);
            case 0 -> onProgressChangedExo2(seekBar, i, b, (VideoExo2Activity) activity);
            default -> onProgressChangedExoAd(seekBar, i, b, (VideoExoAdActivity) activity);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public final int volumeType;
    public final BaseActivity activity;

    public VolumeSeekListener(BaseActivity exoActivity, int volumeType){
        this.volumeType = volumeType;
        this.activity = exoActivity;
    }

    private void onStopTrackingTouchExo2(SeekBar seekBar) {

    }

    private void onStartTrackingTouchExo(SeekBar bar) {

    }

    /**
     * progress is used as the stream volume index with no scaling, so the seek bar's range must
     * match the stream's range, and flags of 0 mean no system volume UI is shown. Setting the
     * player volume back to 1.0 undoes a player-level mute, such as a volume of 0 set elsewhere.
     */
    public void onProgressChangedExoAd(SeekBar bar, int progress, boolean fromUser, VideoExoAdActivity exoActivity) {
        try {
            exoActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    progress, 0);
            exoActivity.simpleExoPlayer.setVolume(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStopTrackingTouchExo(SeekBar seekBar) {

    }

    /**
     * Same as onProgressChangedExoAd, but for VideoExoActivity; an exception is printed, and the
     * rest of the change is skipped.
     */
    public void onProgressChangedExo(SeekBar seekBar, int i, boolean b, VideoExoActivity exoActivity) {
        try {
            exoActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            exoActivity.simpleExoPlayer.setVolume(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStartTrackingTouchExoAd2(SeekBar seekBar) {

    }

    public void onProgressChangedExoAd2(SeekBar seekBar, int i, boolean b, VideoExoAd2Activity exoActivity) {
        try {
            exoActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            exoActivity.simpleExoPlayer.setVolume(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStopTrackingTouchExoAd2(SeekBar seekBar) {

    }


    public void onProgressChangedExo2(SeekBar seekBar, int i, boolean b, VideoExo2Activity exoActivity) {
        try {
            exoActivity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
            exoActivity.simpleExoPlayer.setVolume(1.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onStartTrackingTouchExoAd(SeekBar seekBar) {

    }

    private void onStopTrackingTouchExoAd(SeekBar seekBar) {

    }
}
