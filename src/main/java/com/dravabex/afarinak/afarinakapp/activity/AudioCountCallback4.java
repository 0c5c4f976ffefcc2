/*
 * Receives the audio-count response for VideoExoActivity and stores the count on the activity.
 * When both the audio count and the number of loaded subtitles equal the remote-config auto-enable
 * settings, it turns subtitles on. That runs the auto-subtitle selection, re-enables text tracks
 * in the track selector with the selected entry's language, records that position as the current
 * subtitle row, and shows the label and the subtitle view. An unsuccessful or failed request
 * changes nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

import com.dravabex.afarinak.afarinakapp.model.AudioCount;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioCountCallback4 implements Callback {
    public final VideoExoActivity activity;

    public AudioCountCallback4(VideoExoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        VideoExoActivity activity = this.activity;
        if (response.isSuccessful()) {
            try {
                // A null body throws before setAudioCount runs and is caught below, so no count is
                // stored.
                VideoExoActivity.setAudioCount(activity, ((AudioCount) response.body()).getAudioCount());
                if (VideoExoActivity.getAudioCount(activity) == RemoteConfig.getSettings().getSubtitleAutoEnableAudioLanguageCount()) {
                    // Both counts must match exactly. With remote values 2 and 3, two audio tracks
                    // and three subtitles enable subtitles, while one audio track and three
                    // subtitles do nothing.
                    if (activity.subtitleList.size() == RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()) {
                        VideoExoActivity.invokeSelectAutoSubtitle(activity);
                        VideoExoActivity.getTrackSelector(activity).setParameters(VideoExoActivity.getTrackSelector(activity).buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                                .setPreferredTextLanguage(activity.subtitleList.get(VideoExoActivity.getSubtitlePositionSelected(activity)).getLanguage()));
                        activity.row_index_subtitle = VideoExoActivity.getSubtitlePositionSelected(activity);
                        activity.txtSubtitleLanguageSelected.setVisibility(View.VISIBLE);
                        activity.playerView.getSubtitleView().setVisibility(View.VISIBLE);
                        VideoExoActivity.invokeEnableSubtitleInPlayer(activity);
                        // Only the label text is guarded separately, so an error here leaves
                        // subtitles already enabled in the player.
                        try {
                            activity.txtSubtitleLanguageSelected.setText(activity.subtitleList.get(VideoExoActivity.getSubtitlePositionSelected(activity)).getShort_label());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {

    }
}
