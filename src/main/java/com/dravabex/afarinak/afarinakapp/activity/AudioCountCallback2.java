/*
 * Handles the reply to an audio-count request for the video player. It stores the count on the
 * activity, and when both the audio-track count and the subtitle-list size equal the remotely
 * configured values, it switches subtitles on with the first subtitle selected. Failed calls and
 * unsuccessful responses change nothing. Any exception on the success path is printed and
 * swallowed, so playback goes on with subtitles left as they were.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

import com.dravabex.afarinak.afarinakapp.model.AudioCount;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioCountCallback2 implements Callback<AudioCount> {

    /**
     * Player screen whose fields and static accessors this callback reads and updates directly.
     */
    public final VideoExo2Activity activity;

    public AudioCountCallback2(VideoExo2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Call<AudioCount> call,
                           Response<AudioCount> response) {

        if (response.isSuccessful()) {

            try {
                VideoExo2Activity.setAudioCount(activity, response.body().getAudioCount());
                // Both counts must match the remote settings exactly. For example, with settings
                // of 1 audio and 2 subtitle languages, a video with 1 audio track and 2 subtitles
                // turns subtitles on, and one with 3 subtitles does not.
                if (VideoExo2Activity.getAudioCount(activity) == RemoteConfig.getSettings().getSubtitleAutoEnableAudioLanguageCount() && activity.subtitleList.size() == RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()) {
                    VideoExo2Activity.selectFirstSubtitlePosition(activity);
                    // Re-enables the text track type and prefers the language of the subtitle at
                    // the selected position, so selectFirstSubtitlePosition must run before this.
                    VideoExo2Activity.getTrackSelector(activity).setParameters(VideoExo2Activity.getTrackSelector(activity).buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                            .setPreferredTextLanguage(activity.subtitleList.get(VideoExo2Activity.getSubtitlePositionSelected(activity)).getLanguage()));
                    activity.row_index_subtitle = VideoExo2Activity.getSubtitlePositionSelected(activity);
                    activity.txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
                    activity.playerView.getSubtitleView().setVisibility(View.VISIBLE);
                    VideoExo2Activity.enableSubtitleStatus(activity);
                    try {
                        // Setting the label has its own try, so a failure here leaves the track
                        // selection, visibility and status changes above in place.
                        activity.txtSubtitleLanguageSelected.setText(activity.subtitleList.get(VideoExo2Activity.getSubtitlePositionSelected(activity)).getShort_label());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onFailure(Call<AudioCount> call,
                          Throwable t) {

    }
}
