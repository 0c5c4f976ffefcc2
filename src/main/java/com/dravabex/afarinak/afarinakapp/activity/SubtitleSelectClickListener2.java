/*
 * Confirms the subtitle chosen in VideoExoAdActivity's subtitle dialog. It points the track
 * selector at the selected entry's language, enables subtitles in the player and records the
 * position as the current subtitle row. It then sends the confirm event with the selected language
 * and closes the dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

public final class SubtitleSelectClickListener2 implements View.OnClickListener {
    public final VideoExoAdActivity activity;

    public SubtitleSelectClickListener2(VideoExoAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoExoAdActivity video_activity = activity;
        // Re-enables text tracks and prefers the selected entry's language; an out-of-range
        // selected position throws here before any later step runs.
        VideoExoAdActivity.getTrackSelector(video_activity).setParameters(VideoExoAdActivity.getTrackSelector(video_activity).buildUponParameters().setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage(video_activity.subtitleList.get(VideoExoAdActivity.getSubtitlePositionSelected(video_activity)).getLanguage()));
        VideoExoAdActivity.invokeEnableSubtitleInPlayer(video_activity);
        video_activity.row_index_subtitle = VideoExoAdActivity.getSubtitlePositionSelected(video_activity);
        VideoExoAdActivity.invokeSendConfirmSubtitleItemClickEvent(video_activity, VideoExoAdActivity.getSubtitleLanguageSelected(video_activity));
        // The dialog closes only after every earlier step succeeds; an exception before this
        // leaves it open.
        VideoExoAdActivity.getDialog(video_activity).dismiss();
    }
}
