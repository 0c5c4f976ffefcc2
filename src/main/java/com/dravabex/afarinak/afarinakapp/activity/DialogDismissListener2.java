package com.dravabex.afarinak.afarinakapp.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * Clears the "track selection dialog showing" flag of the player activity that opened the dialog.
 */
public final class DialogDismissListener2 implements DialogInterface.OnDismissListener {
    public final View.OnClickListener listener;
    /**
     * Kind decides the cast of listener: 0 is VideoExo2PlayerClickListener, 1
     * VideoExoListenerHolder, 2 PlayerControlClickListener, any other VideoExoAdHolder. A mismatch
     * throws ClassCastException on dismiss.
     */
    public final int kind;

    public DialogDismissListener2(int kind, android.view.View.OnClickListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // Clearing the flag lets the owning activity open the track selection dialog again. For
        // kind 0, VideoExo2PlayerClickListener opens it only while this flag is false.
        switch (kind) {
            default: {
                VideoExoAdActivity.setShowingTrackSelectionDialog(((VideoExoAdHolder) listener).activity, false);
                break;
            }
            case 2: {
                VideoExoAd2Activity.setShowingTrackSelectionDialog(((PlayerControlClickListener) listener).activity, false);
                break;
            }
            case 1: {
                VideoExoActivity.setDialogShowing(((VideoExoListenerHolder) listener).activity, false);
                break;
            }
            case 0: {
                VideoExo2Activity.setShowingTrackSelectionDialog(((VideoExo2PlayerClickListener) listener).activity, false);
                break;
            }
        }
    }
}
