/*
 * Reads incoming SMS broadcasts and, when the controller has SMS reading switched on, takes a
 * numeric code from each message whose sender ends with one of the configured numbers. The code is
 * posted as an SmsCode event on the default EventBus, and nothing is posted when any check fails.
 */
package com.dravabex.afarinak.afarinakapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.text.TextUtils;

import com.dravabex.afarinak.afarinakapp.BuildConfig;
import com.dravabex.afarinak.afarinakapp.controller.MainController;
import com.dravabex.afarinak.afarinakapp.events.SmsCode;

import java.util.Scanner;

import org.greenrobot.eventbus.EventBus;

public class SMSReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if(!MainController.get().isSmsReceiver()) {
            return;
        }

        // Get the SMS message.
        Bundle bundle = intent.getExtras();
        if(bundle == null) {
            return;
        }

        Object[] pduArray = (Object[]) bundle.get("pdus");
        if(null == pduArray) {
            return;
        }

        // Get sms message contents
        SmsMessage[] messages = new SmsMessage[pduArray.length];
        for (int i = 0; i < messages.length; i++) {
            messages[i] = SmsMessage.createFromPdu((byte[]) pduArray[i]);


            // Get the sender of the SMS message.
            String address = messages[i].getOriginatingAddress();
            if (address == null) {
                continue;
            }

            String[] smsNumbers = BuildConfig.SMS_NUMBERS;
            // A sender that ends with several configured numbers is handled once per match, so the
            // same code is posted more than once.
            for (String number : smsNumbers) {
                if (address.endsWith(number)) {
                    processSmsText(messages[i].getDisplayMessageBody());
                }
            }


        }
    }

    private void processSmsText(String text) {
        String code = null;
        // Runs of non-digits act as delimiters and the loop keeps the last digit run, so "Code
        // 4821, valid 5 min" yields "5".
        try (Scanner scanner = new Scanner(text).useDelimiter("[^0-9]+")) {
            while (scanner.hasNext()) {
                code = scanner.next();
            }
            // Text without digits leaves code null, so nothing is posted.
            if (!TextUtils.isEmpty(code)) {
                EventBus.getDefault().post(new SmsCode().setCode(code));
            }
        }
    }
}
