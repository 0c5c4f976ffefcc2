/*
 * Runs when a VideoExoAdActivity dialog is dismissed. Each case marks the track-selection dialog
 * as no longer showing. Actions 0 to 2 then call prepare and play on the player to restart
 * playback, while action 3 and above, or any unknown code, only reset that flag. The code is
 * chosen per dialog when the listener is created.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.DialogInterface;

public final class ResumePlaybackOnDismissListener implements DialogInterface.OnDismissListener {
    public final int dismissAction;
    public final VideoExoAdActivity activity;

    public ResumePlaybackOnDismissListener(VideoExoAdActivity activity, int dismissAction) {
        this.dismissAction = dismissAction;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        switch (dismissAction) {
            case 0:
                // The flag is cleared first. Any exception from it or from the player is printed
                // and dropped, so the dismissal completes in every case.
                try {
                    VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // Playback is left untouched for these actions; only the dialog flag changes.
                VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 4:
                VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 5:
                VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                break;
            default:
                VideoExoAdActivity.setShowingTrackSelectionDialog(activity, false);
                break;
        }
    }
}
