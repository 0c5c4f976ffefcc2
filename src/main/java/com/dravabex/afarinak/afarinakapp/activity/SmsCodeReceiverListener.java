/*
 * Connects the SMS broadcast receiver to ReceiveCodeActivity and ignores failures.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;

import com.dravabex.afarinak.afarinakapp.receiver.SmsBroadcastReceiver;

public final class SmsCodeReceiverListener implements SmsBroadcastReceiver.smsBroadCastInterface {
    public final ReceiveCodeActivity activity;

    public SmsCodeReceiverListener(ReceiveCodeActivity receiveCodeActivity) {
        this.activity = receiveCodeActivity;
    }

    @Override // com.dravabex.afarinak.afarinakapp.receiver.SmsBroadcastReceiver.smsBroadCastInterface
    public final void onFailure() {
    }

    @Override // com.dravabex.afarinak.afarinakapp.receiver.SmsBroadcastReceiver.smsBroadCastInterface
    public final void onSuccess(Intent intent) {
        // Launches the Intent handed over by the receiver, so its result returns to the activity's
        // onActivityResult under request code 100.
        this.activity.startActivityForResult(intent, 100);
    }
}
