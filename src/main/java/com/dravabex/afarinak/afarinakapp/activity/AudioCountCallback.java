/*
 * Takes the server's audio-track count for the current video and stores it on VideoExoAd2Activity.
 * When that count and the size of the activity's subtitle list both equal the two counts set in
 * remote config, it turns subtitles on automatically. To do so it picks a subtitle position,
 * re-enables text tracks with that subtitle's language, shows the subtitle view and updates the
 * selected-language label. Unsuccessful responses and network failures leave subtitles as they
 * were.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;
import com.dravabex.afarinak.afarinakapp.model.AudioCount;
import com.dravabex.afarinak.afarinakapp.user.RemoteConfig;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

final class AudioCountCallback implements Callback<AudioCount> {

    private final VideoExoAd2Activity activity;

    AudioCountCallback(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<AudioCount> call, Response<AudioCount> response) {
        if (response.isSuccessful()) {
            try {
                // The count is stored before the comparison, so it is kept even when the
                // auto-enable rule does not match. A null body throws here and is caught by the
                // outer catch.
                VideoExoAd2Activity.setAudioCount(activity, response.body().getAudioCount());
                // Both counts must match exactly. For example, with config values 1 and 1, one
                // audio track and one subtitle turn subtitles on, while two subtitles leave them
                // off.
                if (VideoExoAd2Activity.getAudioCount(activity) == RemoteConfig.getSettings().getSubtitleAutoEnableAudioLanguageCount()
                        &&
                        activity.subtitleList.size() == RemoteConfig.getSettings().getSubtitleAutoEnableSubtitleLanguageCount()
                ) {
                    // Must run before the getSubtitlePositionSelected reads below, since each of
                    // them indexes subtitleList with the position left here.
                    VideoExoAd2Activity.selectFirstSubtitlePosition(activity);
                    // Builds on the current parameters, so other track choices are kept. It only
                    // re-enables text tracks and sets the preferred language.
                    VideoExoAd2Activity.getTrackSelector(activity).setParameters(VideoExoAd2Activity.getTrackSelector(activity).buildUponParameters()
                            .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                            .setPreferredTextLanguage(activity.subtitleList.get(VideoExoAd2Activity.getSubtitlePositionSelected(activity)).getLanguage())
                    );
                    activity.row_index_subtitle = VideoExoAd2Activity.getSubtitlePositionSelected(activity);
                    activity.playerView.getSubtitleView().setVisibility(View.VISIBLE);
                    VideoExoAd2Activity.enableSubtitleStatus(activity);

                    // The subtitle is already on at this point, so a failure reading the short
                    // label only loses the label text.
                    try {
                        activity.txtSubtitleLanguageSelected.setText(activity.subtitleList.get(VideoExoAd2Activity.getSubtitlePositionSelected(activity)).getShort_label());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Network failures are ignored, and the stored audio count is left unchanged.
     */
    @Override
    public void onFailure(Call<AudioCount> call, Throwable t) {

    }
}
