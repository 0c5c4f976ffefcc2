// Stand-in for the JW Player SDK: a playback error, as error listeners receive it. The stand-in
// player raises none.
package com.longtailvideo.jwplayer.events;

public class ErrorEvent {
    final String message;
    final Exception exception;

    public ErrorEvent(String message, Exception exception) {
        this.message = message;
        this.exception = exception;
    }

    public String getMessage() {
        return message;
    }

    public Exception getException() {
        return exception;
    }
}
