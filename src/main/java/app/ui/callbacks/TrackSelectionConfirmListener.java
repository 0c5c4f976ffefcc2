/*
 * Applies the choices from the track selection dialog to the player's track selector when the
 * confirm button is pressed. It starts from the parameters captured at construction and walks
 * every renderer in the mapped track info. For each renderer it clears existing overrides and sets
 * the disabled flag from the dialog. When the dialog holds overrides for that renderer, it applies
 * only the first one against the renderer's track groups. The rebuilt parameters are set on the
 * selector in one call.
 */
package app.ui.callbacks;

import android.content.DialogInterface;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.dravabex.afarinak.afarinakapp.ui.TrackSelectionDialog;

import java.util.List;

public final class TrackSelectionConfirmListener implements DialogInterface.OnClickListener {
    public final DefaultTrackSelector.Parameters parameters;
    public final MappingTrackSelector.MappedTrackInfo mappedTrackInfo;
    public final TrackSelectionDialog dialog;
    public final DefaultTrackSelector trackSelector;

    public TrackSelectionConfirmListener(DefaultTrackSelector.Parameters parameters, MappingTrackSelector.MappedTrackInfo mappedTrackInfo, TrackSelectionDialog trackSelectionDialog, DefaultTrackSelector defaultTrackSelector) {
        this.parameters = parameters;
        this.mappedTrackInfo = mappedTrackInfo;
        this.dialog = trackSelectionDialog;
        this.trackSelector = defaultTrackSelector;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DefaultTrackSelector.Parameters.Builder buildUpon = this.parameters.buildUpon();
        int i2 = 0;
        while (i2 < this.mappedTrackInfo.getRendererCount()) {
            // Overrides are cleared first, so a renderer with no override in the dialog loses any
            // earlier override rather than keeping it.
            buildUpon.clearSelectionOverrides(i2).setRendererDisabled(i2, this.dialog.getIsDisabled(i2));
            List<DefaultTrackSelector.SelectionOverride> overrides = this.dialog.getOverrides(i2);
            if (!overrides.isEmpty()) {
                buildUpon.setSelectionOverride(i2, this.mappedTrackInfo.getTrackGroups(i2), overrides.get(0));
            }
            i2++;
        }
        this.trackSelector.setParameters(buildUpon);
    }
}
