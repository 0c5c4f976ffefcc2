/*
 * Starts a prepared Intent from the activity held by an UpdateCheckCallback when its view is
 * clicked.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.view.View;

public final class StartIntentClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdateCheckCallback host;
    public final Intent intent;

    public StartIntentClickListener(UpdateCheckCallback host, Intent intent, int mode) {
        this.mode=mode;
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onClick(View v) {

        // Every mode launches the same intent through the host's activity, so the mode value does
        // not change what happens here.
        switch (mode){
            case 0:
                host.activity.startActivity(intent);
                break;
            case 1:
                host.activity.startActivity(intent);
                break;
            default:
                host.activity.startActivity(intent);

                break;
        }

    }
}
