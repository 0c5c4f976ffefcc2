/*
 * Handles a tap on an audio-language row in the VideoExoAdActivity picker. It copies the player's
 * current track selection parameters, changes only the preferred audio language, and applies the
 * result. It then records the chosen row position, reports the language change and closes the
 * dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

public final class AudioLanguageAdClickListener implements View.OnClickListener {
    public final VideoExoAdActivity activity;

    public AudioLanguageAdClickListener(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.simpleExoPlayer.setTrackSelectionParameters(activity.simpleExoPlayer.getTrackSelectionParameters()
                .buildUpon()
                .setPreferredAudioLanguage(VideoExoAdActivity.getLanguageSelected(activity))
                .build());
        activity.row_index_audio_language=VideoExoAdActivity.getLanguagePositionSelected(activity);
        VideoExoAdActivity.onAudioLanguageChanged(activity, VideoExoAdActivity.getLanguageSelected(activity));
        VideoExoAdActivity.getDialog(activity).dismiss();
    }
}
