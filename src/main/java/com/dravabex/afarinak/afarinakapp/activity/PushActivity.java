/*
 * Handles taps on push notifications. For an OPEN_ACTIVITY intent, it parses the "data" extra with
 * Gson into PushData, reports the push open and stores the push ID. It then opens the push URL
 * with an ACTION_VIEW intent. When there is no URL, or no app can handle it, it opens
 * SplashActivity instead. The paths that start another screen also finish this one.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.R;
import com.dravabex.afarinak.afarinakapp.model.PushData;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.dravabex.afarinak.afarinakapp.utils.Report;

public class PushActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_push);
        try {

            // An exception that escapes intent handling sends the user to SplashActivity.
            onNewIntent(getIntent());

        } catch (Exception e) {
            //if any exception happened, then open SplashActivity
            startSplashActivity();
            e.printStackTrace();
        }
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        try {

            // Walks every extra, but acts only on the key "data" (in any case) when the action is
            // OPEN_ACTIVITY.
            if (intent != null && intent.getAction() != null && !intent.getExtras().isEmpty())

                for (String key : intent.getExtras().keySet()) {

                    Object value = intent.getExtras().get(key);

                    if (intent.getAction().equals("OPEN_ACTIVITY")) {
                        if (key.equalsIgnoreCase("data") && value != null) {
                            //get push info and data
                            PushData pushData = new Gson().fromJson(value.toString(), PushData.class);
                            //send push open event
                            Report.sendPushOpenEvent(pushData.getPushId(), pushData.getName());
                            //open deep link activity
                            if (pushData.getUrl() != null) {
                                startDeepLinkActivity(pushData.getUrl());
                                // The push ID is stored after the next screen is started, in both
                                // branches.
                                PrefManager.get().setPushNotificationID(String.valueOf(pushData.getPushId()));
                            } else {
                                startSplashActivity();
                                PrefManager.get().setPushNotificationID(String.valueOf(pushData.getPushId()));
                            }
                        }
                    }
                }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startDeepLinkActivity(String url) {
        try {
            // An implicit view intent lets whichever activity matches the URL handle it.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)));
            actionFinish(this);
        } catch (ActivityNotFoundException e) {
            //if no activity can handle the link, then open SplashActivity
            e.printStackTrace();
            startSplashActivity();
        }
    }

    public void startSplashActivity() {
        startActivity(new Intent(this, SplashActivity.class));
        actionFinish(this);
    }

    /**
     * Finishes the given activity. Both start paths call it after launching their target.
     */
    public static void actionFinish(Activity act) {
        act.finish();
    }
}
