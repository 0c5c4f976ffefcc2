// Stand-in for the JW Player SDK: answers the player's fullscreen requests; the stand-in player
// makes none, and the default answers do nothing.
package com.longtailvideo.jwplayer.fullscreen;

import android.app.Activity;

import com.longtailvideo.jwplayer.JWPlayerView;

public class DefaultFullscreenHandler {
    protected final Activity activity;
    protected final JWPlayerView playerView;

    public DefaultFullscreenHandler(Activity activity, JWPlayerView playerView) {
        this.activity = activity;
        this.playerView = playerView;
    }

    public void onFullscreenExitRequested() {
    }
}
