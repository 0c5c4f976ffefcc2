/*
 * Runs when a VideoExo2Activity dialog closes. Every action clears the activity's
 * showing-track-selection flag. Actions 0, 1 and 2 also prepare the player again and resume
 * playback, while actions 3 to 6 and any other value only clear the flag. The dismissAction
 * integer is fixed when the listener is built, so each dialog must be given the code that matches
 * whether playback should resume.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.DialogInterface;

public final class ResumePlaybackExo2OnDismissListener implements DialogInterface.OnDismissListener {
    public final int dismissAction;
    public final VideoExo2Activity activity;

    public ResumePlaybackExo2OnDismissListener(VideoExo2Activity activity, int dismissAction) {
        this.dismissAction = dismissAction;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog1) {
        switch (dismissAction) {
            case 0:
                // Any exception, whether from the flag setter, prepare or play, is printed and
                // swallowed, so closing the dialog never throws. If the flag setter itself throws,
                // the player calls are skipped.
                try {
                    VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try {
                    VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                try {
                    VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                // No try block is used here because only the flag is reset and the player is left
                // as it is.
                VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 4:
                VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 5:
                VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 6:
                VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            default:
                VideoExo2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
        }
    }
}
