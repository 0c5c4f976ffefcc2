// Stand-in for the JW Player SDK: a subtitle track of a playlist item (file, kind, label, default).
package com.longtailvideo.jwplayer.media.captions;

public class Caption {
    final String file;
    final CaptionType kind;
    final String label;
    boolean isDefault;

    Caption(Builder builder) {
        file = builder.file;
        kind = builder.kind;
        label = builder.label;
    }

    public String getLabel() {
        return label;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public static class Builder {
        String file;
        CaptionType kind;
        String label;

        public Builder file(String file) {
            this.file = file;
            return this;
        }

        public Builder kind(CaptionType kind) {
            this.kind = kind;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Caption build() {
            return new Caption(this);
        }
    }
}
