/*
 * Serves several controls of VideoExoAd2Activity with one listener, with kind choosing the action.
 * Kind 0 starts the lock-controller countdown, 1 reports closing the language dialog and dismisses
 * it, 2 forwards the player, 3 dismisses the dialog, and any other value rewinds the player.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

public final class DialogCloseClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoExoAd2Activity activity;


    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                VideoExoAd2Activity.runStartCountDownShowLockController(activity);
                break;

            case 1:
                // The close event is sent before the dialog is dismissed.
                VideoExoAd2Activity.invokeSendCloseLanguageDialogEvent(activity);
                VideoExoAd2Activity.getDialog(activity).dismiss();
                break;


            case 2:
                VideoExoAd2Activity.runDoForwardPlayer(activity);
                break;

            case 3:
                VideoExoAd2Activity.getDialog(activity).dismiss();
                break;

            default:
                VideoExoAd2Activity.runDoRewindPlayer(activity);


        }

    }

    public DialogCloseClickListener(VideoExoAd2Activity t, int h) {
        kind = h;
        activity = t;

    }

}
