package com.dravabex.afarinak.afarinakapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * Receives the SMS user-consent broadcast and hands the consent intent to its listener. A timeout
 * or any other status is reported as a failure.
 */
public class SmsBroadcastReceiver extends BroadcastReceiver {

    public smsBroadCastInterface smsBroadcastReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (!SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction()) || extras == null) {
            return;
        }
        Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
        Intent consentIntent = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
        if (status != null && status.getStatusCode() == CommonStatusCodes.SUCCESS && consentIntent != null) {
            smsBroadcastReceiverListener.onSuccess(consentIntent);
        } else {
            smsBroadcastReceiverListener.onFailure();
        }
    }

    public interface smsBroadCastInterface {
        void onSuccess(Intent intent);

        void onFailure();
    }
}
