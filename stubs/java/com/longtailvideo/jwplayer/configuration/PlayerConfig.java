// Stand-in for the JW Player SDK: player settings, kept as given; the stand-in player uses none.
package com.longtailvideo.jwplayer.configuration;

public class PlayerConfig {
    public final boolean autostart;
    public final boolean controls;
    public final String skinName;
    public final String skinUrl;
    public final String image;

    PlayerConfig(Builder builder) {
        autostart = builder.autostart;
        controls = builder.controls;
        skinName = builder.skinName;
        skinUrl = builder.skinUrl;
        image = builder.image;
    }

    public static class Builder {
        boolean autostart;
        boolean controls;
        String skinName;
        String skinUrl;
        String image;

        public Builder autostart(boolean autostart) {
            this.autostart = autostart;
            return this;
        }

        public Builder controls(boolean controls) {
            this.controls = controls;
            return this;
        }

        public Builder skinName(String skinName) {
            this.skinName = skinName;
            return this;
        }

        public Builder skinUrl(String skinUrl) {
            this.skinUrl = skinUrl;
            return this;
        }

        public Builder image(String image) {
            this.image = image;
            return this;
        }

        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }
}
