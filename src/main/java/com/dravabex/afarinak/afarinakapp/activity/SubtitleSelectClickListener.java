/*
 * Confirms a subtitle choice in the player's subtitle dialog. It turns text tracks back on with
 * the chosen subtitle's language as the preferred one, enables subtitles in the player, records
 * the chosen position, reports it and closes the dialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

public final class SubtitleSelectClickListener implements View.OnClickListener {
    public final VideoExo2Activity activity;

    public SubtitleSelectClickListener(VideoExo2Activity activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Text tracks are re-enabled, and the preferred text language is taken from the selected
        // row. That position must index into subtitleList, or this throws.
        VideoExo2Activity.getTrackSelector(activity).setParameters(
                VideoExo2Activity.getTrackSelector(activity).buildUponParameters()
                        .setTrackTypeDisabled(
                                C.TRACK_TYPE_TEXT, false
                        )
                        .setPreferredTextLanguage(
                                activity.subtitleList.get(VideoExo2Activity.getSubtitlePositionSelected(activity)).getLanguage()
                        )
        );
        VideoExo2Activity.accessEnableSubtitleInPlayer(activity);
        // The selected position is copied into row_index_subtitle only after the track parameters
        // have been applied.
        activity.row_index_subtitle = VideoExo2Activity.getSubtitlePositionSelected(activity);
        VideoExo2Activity.accessSendConfirmSubtitleItemClickEvent(activity, VideoExo2Activity.getSubtitleLanguageSelected(activity));
        // The dialog is dismissed last, after all the state has been updated.
        VideoExo2Activity.getDialog(activity).dismiss();
    }
}
