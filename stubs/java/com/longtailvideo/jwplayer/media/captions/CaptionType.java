// Stand-in for the JW Player SDK: the kind of a text track.
package com.longtailvideo.jwplayer.media.captions;

public enum CaptionType {
    CAPTIONS
}
