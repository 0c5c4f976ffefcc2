// Stand-in for the JW Player SDK: tells control bar listeners whether the controls are shown.
package com.longtailvideo.jwplayer.events;

public class ControlBarVisibilityEvent {
    final boolean visible;

    public ControlBarVisibilityEvent(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }
}
