/*
 * When a dialog shown over the VideoExoActivity player is dismissed, clears that activity's
 * dialog-showing flag. Types 0, 1 and 2 also prepare the player and resume playback, catching and
 * printing any exception. Types 3, 4, 5 and any other value only clear the flag.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.DialogInterface;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final int type;
    public final VideoExoActivity activity;

    public PlayerDismissListener(VideoExoActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            case 5:
                VideoExoActivity.setDialogShowing(activity, false);
                break;
            case 4:
                VideoExoActivity.setDialogShowing(activity, false);
                break;
            case 3:
                VideoExoActivity.setDialogShowing(activity, false);
                break;
            case 2:
                // The flag is cleared first, so it is already false even if prepare or play
                // throws.
                try {
                    VideoExoActivity.setDialogShowing(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                try{
                    VideoExoActivity.setDialogShowing(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            case 0:
                try{
                    VideoExoActivity.setDialogShowing(activity, false);
                    activity.simpleExoPlayer.prepare();
                    activity.simpleExoPlayer.play();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            default:
                VideoExoActivity.setDialogShowing(activity, false);
        }
    }
}
