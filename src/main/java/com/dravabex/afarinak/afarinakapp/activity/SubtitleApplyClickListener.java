package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

public final class SubtitleApplyClickListener implements View.OnClickListener {
    public final VideoExoAd2Activity activity;

    public SubtitleApplyClickListener(VideoExoAd2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Turns text tracks back on and prefers the language of the picked subtitle. The
        // selected position must already be set by the dialog.
        VideoExoAd2Activity.getTrackSelector(activity).
                setParameters(VideoExoAd2Activity.getTrackSelector(activity).buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false).
                        setPreferredTextLanguage(activity.subtitleList.get(VideoExoAd2Activity.getSubtitlePositionSelected(activity)).getLanguage()));

        VideoExoAd2Activity.runEnableSubtitleInPlayer(activity);

        // Recorded after the track change so the stored row matches what is playing.
        activity.row_index_subtitle = VideoExoAd2Activity.getSubtitlePositionSelected(activity);

        VideoExoAd2Activity.showSubtitleLanguageSelected(activity, VideoExoAd2Activity.getSubtitleLabelSelected(activity));

        // Closed last, after the player and label are updated.
        VideoExoAd2Activity.getDialog(activity).dismiss();

    }
}
