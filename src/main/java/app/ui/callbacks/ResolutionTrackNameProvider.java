/*
 * Names player tracks by their pixel height, so a track with height 720 shows as "720p". Tracks
 * whose height is unknown (-1) fall back to the name from the wrapped default provider.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ui.DefaultTrackNameProvider;
import com.google.android.exoplayer2.ui.TrackNameProvider;

public final class ResolutionTrackNameProvider implements TrackNameProvider {
    public final DefaultTrackNameProvider defaultProvider;

    public ResolutionTrackNameProvider(DefaultTrackNameProvider defaultTrackNameProvider) {
        this.defaultProvider = defaultTrackNameProvider;
    }

    @Override
    public final String getTrackName(Format format) {
        if (format.height != -1) {
            return format.height + "p";
        }
        return defaultProvider.getTrackName(format);
    }
}
