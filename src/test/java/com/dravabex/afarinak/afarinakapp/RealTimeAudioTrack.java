package com.dravabex.afarinak.afarinakapp;

import android.media.AudioTrack;
import android.os.SystemClock;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * The device's audio output, which plays what it is given in real time: Robolectric's takes every
 * byte at once, so a player's clock would run to the end of the media in a moment. The playback
 * head moves on with the clock while the track plays, up to what was written.
 */
@Implements(AudioTrack.class)
public class RealTimeAudioTrack extends ShadowAudioTrack {

    @RealObject
    private AudioTrack track;
    private long played;
    private long last = -1;

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long now = SystemClock.uptimeMillis();
        if (track.getPlayState() == AudioTrack.PLAYSTATE_PLAYING && last >= 0) {
            played += (now - last) * track.getSampleRate() / 1000;
        }
        last = now;
        played = Math.min(played, super.getPlaybackHeadPosition());
        return (int) played;
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        played = 0;
    }
}
