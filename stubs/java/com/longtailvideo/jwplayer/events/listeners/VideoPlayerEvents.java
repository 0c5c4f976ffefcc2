// Stand-in for the JW Player SDK: the player's listener interfaces.
package com.longtailvideo.jwplayer.events.listeners;

import com.longtailvideo.jwplayer.core.PlayerState;
import com.longtailvideo.jwplayer.events.ControlBarVisibilityEvent;
import com.longtailvideo.jwplayer.events.ErrorEvent;

public interface VideoPlayerEvents {
    interface OnCompleteListener {
        void onComplete();
    }

    interface OnPlayListener {
        void onPlay(PlayerState oldState);
    }

    interface OnPauseListener {
        void onPause(PlayerState oldState);
    }

    interface OnSeekListener {
        /** Position and target offset of the seek. */
        void onSeek(int position, int offset);
    }

    interface OnErrorListenerV2 {
        void onError(ErrorEvent error);
    }

    interface OnLevelsChangedListener {
        void onLevelsChanged(int currentQuality);
    }

    interface OnControlBarVisibilityListener {
        void onControlBarVisibilityChanged(ControlBarVisibilityEvent event);
    }
}
