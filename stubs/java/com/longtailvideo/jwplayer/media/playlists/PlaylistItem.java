// Stand-in for the JW Player SDK: one media of a playlist (file, image, subtitle tracks).
package com.longtailvideo.jwplayer.media.playlists;

import com.longtailvideo.jwplayer.media.captions.Caption;

import java.util.List;

public class PlaylistItem {
    public final String file;
    public final String image;
    public final List<Caption> tracks;

    PlaylistItem(Builder builder) {
        file = builder.file;
        image = builder.image;
        tracks = builder.tracks;
    }

    public static class Builder {
        String file;
        String image;
        List<Caption> tracks;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public Builder tracks(List<Caption> tracks) {
            this.tracks = tracks;
            return this;
        }

        public PlaylistItem build() {
            return new PlaylistItem(this);
        }
    }
}
