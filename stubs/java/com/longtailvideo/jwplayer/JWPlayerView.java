// Stand-in for the JW Player SDK: a player view that records what it is given (configuration,
// playlist, listeners, quality, fullscreen and seek requests) and plays nothing, so it fires no
// player events.
package com.longtailvideo.jwplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.longtailvideo.jwplayer.configuration.PlayerConfig;
import com.longtailvideo.jwplayer.events.listeners.VideoPlayerEvents;
import com.longtailvideo.jwplayer.fullscreen.DefaultFullscreenHandler;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.List;

public class JWPlayerView extends FrameLayout {
    public PlayerConfig config;
    public List<PlaylistItem> playlist;
    public final List<Object> listeners = new ArrayList<>();
    public DefaultFullscreenHandler fullscreenHandler;
    public boolean fullscreen;
    public boolean backgroundAudio;
    public int currentQuality;
    public long position;

    public JWPlayerView(Context context) {
        super(context);
    }

    public JWPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(PlayerConfig config) {
        this.config = config;
    }

    public void load(List<PlaylistItem> playlist) {
        this.playlist = playlist;
        position = 0;
    }

    public void pause() {
    }

    public void seek(long position) {
        this.position = position;
    }

    /** Position in milliseconds. */
    public long getPosition() {
        return position;
    }

    /** Duration in milliseconds; 0, as nothing is loaded into a real player. */
    public long getDuration() {
        return 0;
    }

    public int getCurrentQuality() {
        return currentQuality;
    }

    public void setCurrentQuality(int quality) {
        currentQuality = quality;
    }

    public void setFullscreen(boolean fullscreen, boolean allowRotation) {
        this.fullscreen = fullscreen;
    }

    public void setBackgroundAudio(boolean enabled) {
        backgroundAudio = enabled;
    }

    public void setFullscreenHandler(DefaultFullscreenHandler handler) {
        fullscreenHandler = handler;
    }

    public void addOnLevelsChangedListener(VideoPlayerEvents.OnLevelsChangedListener listener) {
        listeners.add(listener);
    }

    public void addOnControlBarVisibilityListener(VideoPlayerEvents.OnControlBarVisibilityListener listener) {
        listeners.add(listener);
    }

    public void addOnPlayListener(VideoPlayerEvents.OnPlayListener listener) {
        listeners.add(listener);
    }

    public void addOnCompleteListener(VideoPlayerEvents.OnCompleteListener listener) {
        listeners.add(listener);
    }

    public void addOnSeekListener(VideoPlayerEvents.OnSeekListener listener) {
        listeners.add(listener);
    }

    public void addOnPauseListener(VideoPlayerEvents.OnPauseListener listener) {
        listeners.add(listener);
    }

    public void addOnErrorListener(VideoPlayerEvents.OnErrorListenerV2 listener) {
        listeners.add(listener);
    }
}
