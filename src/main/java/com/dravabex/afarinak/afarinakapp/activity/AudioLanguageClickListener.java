/*
 * Handles an audio-language choice for VideoExoAd2Activity. It rebuilds the player's track
 * selection parameters from their current values so that only the preferred audio language
 * differs. It then stores the selected position in row_index_audio_language, notifies the activity
 * of the new language and dismisses the picker dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

public final class AudioLanguageClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;

    public AudioLanguageClickListener(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.simpleExoPlayer.setTrackSelectionParameters(activity.simpleExoPlayer.getTrackSelectionParameters()
                .buildUpon()
                .setPreferredAudioLanguage(VideoExoAd2Activity.getLanguageSelected(activity))
                .build());
        activity.row_index_audio_language=VideoExoAd2Activity.getLanguagePositionSelected(activity);
        VideoExoAd2Activity.onAudioLanguageChanged(activity, VideoExoAd2Activity.getLanguageSelected(activity));
        VideoExoAd2Activity.getDialog(activity).dismiss();

    }
}
