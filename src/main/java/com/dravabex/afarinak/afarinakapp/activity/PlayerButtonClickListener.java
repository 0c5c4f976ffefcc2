/*
 * Click handler for VideoExo2Activity's seek buttons: mode 0 rewinds the player, and any other
 * mode seeks forward.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

final class PlayerButtonClickListener implements View.OnClickListener {

    private final VideoExo2Activity activity;
    /**
     * Only 0 is checked; every other value means forward.
     */
    private final int mode;

    public PlayerButtonClickListener(VideoExo2Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                VideoExo2Activity.accessDoRewindPlayer(activity);
                break;
            default:
                VideoExo2Activity.accessDoForwardPlayer(activity);
        }
    }
}
