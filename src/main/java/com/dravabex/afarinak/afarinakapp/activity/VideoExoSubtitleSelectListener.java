package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import com.google.android.exoplayer2.C;

/**
 * Listener for the subtitle selection dialog in VideoExoActivity.
 * This listener is responsible for enabling the selected subtitle and dismissing the subtitle selection dialog.
 */
public record VideoExoSubtitleSelectListener(VideoExoActivity activity) implements View.OnClickListener {


    /**
     * Called when the button is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // One parameters update both turns text tracks back on and prefers the language of the
        // checked subtitle entry.
        VideoExoActivity.getTrackSelector(activity).setParameters(VideoExoActivity.getTrackSelector(activity).buildUponParameters()
                .setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                .setPreferredTextLanguage(activity.subtitleList.get(VideoExoActivity.getSubtitlePositionSelected(activity)).getLanguage()));

        VideoExoActivity.invokeEnableSubtitleInPlayer(activity);
        // row_index_subtitle takes the checked index before the text list is notified.
        activity.row_index_subtitle=VideoExoActivity.getSubtitlePositionSelected(activity);
        VideoExoActivity.notifyListTextItem(activity, VideoExoActivity.getSubtitleItems(activity));

        // The dialog closes only after the track and list state are updated.
        VideoExoActivity.getMessageDialog(activity).dismiss();

    }
}
