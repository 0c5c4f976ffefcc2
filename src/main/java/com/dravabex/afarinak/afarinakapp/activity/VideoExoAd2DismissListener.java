/*
 * Reacts to a dialog closing in `VideoExoAd2Activity` by clearing the activity's
 * track-selection-dialog flag, which every mode does. Modes 0, 1 and 2 also call `prepare()` and
 * then `play()` on the activity's player, so playback resumes once the dialog is gone. Errors from
 * those player calls are printed and swallowed.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.DialogInterface;

/**
 * Listener for dialog dismiss events in VideoExoAd2Activity.
 * This listener is responsible for handling the dismissal of the activity's dialogs.
 */
public record VideoExoAd2DismissListener(VideoExoAd2Activity activity, int mode) implements DialogInterface.OnDismissListener {


    /**
     * Called when the dialog is dismissed.
     *
     * @param dialog The dialog that was dismissed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        // `mode` is fixed when the listener is built, so one instance always takes the same
        // branch.
        switch (mode) {
            case 0:
                // The flag is cleared before the player calls, so it is reset even if `prepare()`
                // or `play()` throws. `prepare()` comes first because `play()` alone does not
                // start a player that is still idle.
                try {
                    VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same steps as mode 0.
            case 1:
                try {
                    VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Same steps as mode 0.
            case 2:
                try {
                    VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Modes 3 to 6 only clear the flag and leave the player as it is, with no resume.
            case 3:
                VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 4:
                VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 5:
                VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            case 6:
                VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
            // Covers negative values and any value above 6, with the same flag-only handling as
            // modes 3 to 6.
            default:
                VideoExoAd2Activity.setShowingTrackSelectionDialog(activity, false);
                break;
        }
    }
}
