/*
 * Retrofit callback that stores the audio track count returned for the video in VideoExoAdActivity
 * and, when both that count and the size of the activity's subtitle list equal the remote-config
 * thresholds, turns subtitles on automatically. It calls selectFirstSubtitlePosition, re-enables
 * text tracks in the track selector with the selected subtitle's language preferred, shows the
 * subtitle view and sets the label. Failures and unsuccessful responses change nothing.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;
import com.dravabex.afarinak.afarinakapp.model.AudioCount;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AudioCountCallback3 implements Callback<AudioCount> {
    public final VideoExoAdActivity activity;

    public AudioCountCallback3(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AudioCount> call, Response<AudioCount> response) {
        if (response.isSuccessful()) {
            // An exception here, for example from a null body, is printed and skips the remaining
            // steps, so subtitles may end up only partly switched on.
            try {
                VideoExoAdActivity.setAudioCount(activity, response.body().getAudioCount());
                // Both counts must match exactly: with thresholds of 1 audio and 1 subtitle, a
                // video with 1 audio track and 2 subtitles keeps subtitles off.
                if (VideoExoAdActivity.getAudioCount(activity) == RemoteConfig.getSettings().getSubtitleAutoEnableAudioLanguageCount() && activity.subtitleList.size() == RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()) {
                    VideoExoAdActivity.selectFirstSubtitlePosition(activity);
                    VideoExoAdActivity.getTrackSelector(activity).
                            setParameters(VideoExoAdActivity.getTrackSelector(activity).buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).
                                    setPreferredTextLanguage(activity.subtitleList.get(VideoExoAdActivity.getSubtitlePositionSelected(activity)).getLanguage()));
                    activity.row_index_subtitle = VideoExoAdActivity.getSubtitlePositionSelected(activity);
                    activity.playerView.getSubtitleView().setVisibility(View.VISIBLE);

                    VideoExoAdActivity.markSubtitleStatusOn(activity);
                    // The label update has its own catch, so a failure here leaves the player
                    // changes above in place.
                    try {
                        activity.txtSubtitleLanguageSelected.setText(activity.subtitleList.get(VideoExoAdActivity.getSubtitlePositionSelected(activity)).getShort_label());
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
    public void onFailure(Call<AudioCount> call, Throwable t) {
    }
}
