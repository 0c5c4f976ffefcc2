/*
 * Applies an audio-language choice in VideoExo2Activity. It derives new track selection parameters
 * from the player's current ones with the chosen preferred audio language, saves the selected row
 * index and sends a confirm-language click event.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

public final class AudioLanguageExo2ClickListener implements View.OnClickListener {
    public final VideoExo2Activity activity;

    public AudioLanguageExo2ClickListener(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.simpleExoPlayer.setTrackSelectionParameters(activity.simpleExoPlayer.getTrackSelectionParameters()
                .buildUpon()
                .setPreferredAudioLanguage(VideoExo2Activity.getLanguageSelected(activity))
                .build());
        activity.row_index_audio_language=VideoExo2Activity.getLanguagePositionSelected(activity);
        VideoExo2Activity.accessSendConfirmLanguageClickEvent(activity, VideoExo2Activity.getLanguageSelected(activity));
        // The dialog is dismissed only after the player, the saved index and the event have all
        // been updated.
        VideoExo2Activity.getDialog(activity).dismiss();
    }
}
