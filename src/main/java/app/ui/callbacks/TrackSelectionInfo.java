/*
 * Holds a track's Format together with the renderer index and track group index where the track
 * was found, and all three fields are final.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.Format;

public final class TrackSelectionInfo {
    public final int rendererIndex;
    public final int groupIndex;
    public final Format format;

    public TrackSelectionInfo(int rendererIndex, int groupIndex, Format format) {
        this.rendererIndex = rendererIndex;
        this.groupIndex = groupIndex;
        this.format = format;
    }
}
