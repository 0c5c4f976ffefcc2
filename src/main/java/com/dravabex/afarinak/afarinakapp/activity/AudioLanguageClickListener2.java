/*
 * Applies the audio language picked in VideoExoActivity's dialog to the player, records the chosen
 * row and language on the activity, and closes the dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;

public final class AudioLanguageClickListener2 implements View.OnClickListener {
    public final VideoExoActivity activity;

    public AudioLanguageClickListener2(VideoExoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        VideoExoActivity activity = this.activity;
        TrackSelectionParameters p;
        // Starts from the player's current parameters and changes only the preferred audio
        // language, so all other track constraints carry over.
        p = activity.simpleExoPlayer.getTrackSelectionParameters()
                .buildUpon()
                .setPreferredAudioLanguage(VideoExoActivity.getSelectedAudioLanguage(activity))
                .build();
        activity.simpleExoPlayer.setTrackSelectionParameters(p);
        // The row index is stored next to the language so both reflect the same pick before the
        // dialog is dismissed.
        activity.row_index_audio_language=VideoExoActivity.getSelectedAudioLanguageRow(activity);

        VideoExoActivity.setAudioLanguage(activity,VideoExoActivity.getSelectedAudioLanguage(activity));
        VideoExoActivity.getMessageDialog(activity).dismiss();
    }
}
