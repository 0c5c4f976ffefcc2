// Stand-in for the JW Player SDK: the player's state, passed to play and pause listeners. The
// stand-in player never leaves IDLE.
package com.longtailvideo.jwplayer.core;

public enum PlayerState {
    IDLE
}
