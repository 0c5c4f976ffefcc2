/*
 * Handles a click on either button of the update pop-up; `mode` 0 takes the cancel path and any
 * other value takes the OK path. Each path copies the pop-up fields from the response body into a
 * `PopUpUpdateData` and sends it as an `EventLog` through `MyApp`. It then opens that button's URL
 * if the URL is non-null and non-empty, and dismisses the dialog. A failure while building or
 * sending the log is caught and printed, so it does not stop the URL step or the dismiss.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.PopUpUpdateData;
import com.dravabex.afarinak.afarinakapp.model.UpdateAppPopUp;

import retrofit2.Response;

/**
 * Listener for the cancel and OK buttons in the update pop-up in MainActivity.
 * This class is responsible for handling the click event of the button and sending the matching event log.
 */
public record UpdatePopUpButtonListener(MainActivity activity, Response response, AlertDialog popUpFinalUpdate,
                                 int mode) implements View.OnClickListener {

    /**
     * Called when the button is clicked.
     * This method sends an event log and opens the specified URL if it exists.
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(View view) {

        // Only 0 means cancel; 1, -1 or any other value runs the OK branch below.
        if (mode == 0) {
            // Send a cancel event log
            try {
                // `response` is a raw `Response`, so `body()` returns `Object` and every getter
                // call needs the `UpdateAppPopUp` cast. All fourteen fields, including seen count
                // and utm, are copied so the event carries the whole pop-up as shown.
                PopUpUpdateData data = new PopUpUpdateData();
                data.setId(((UpdateAppPopUp) response.body()).getId());
                data.setTitle(((UpdateAppPopUp) response.body()).getTitle());
                data.setShowTitle(((UpdateAppPopUp) response.body()).getShowTitle());
                data.setShowDescription(((UpdateAppPopUp) response.body()).getShowDescription());
                data.setAppVersion(((UpdateAppPopUp) response.body()).getAppVersion());
                data.setChangeList(((UpdateAppPopUp) response.body()).getChangeList());
                data.setImage(((UpdateAppPopUp) response.body()).getImage());
                data.setBtnOkText(((UpdateAppPopUp) response.body()).getBtnOkText());
                data.setBtnOkUrl(((UpdateAppPopUp) response.body()).getBtnOkUrl());
                data.setBtnCancelText(((UpdateAppPopUp) response.body()).getBtnCancelText());
                data.setBtnCancelUrl(((UpdateAppPopUp) response.body()).getBtnCancelUrl());
                data.setRepeatTimes(((UpdateAppPopUp) response.body()).getRepeatTimes());
                data.setSeenCount(((UpdateAppPopUp) response.body()).getSeenCount());
                data.setUtm(((UpdateAppPopUp) response.body()).getUtm());
                // The event name is the only part of the log that tells cancel from OK.
                MyApp.get().send(new EventLog("popup_update_cancel", data));
            } catch (Exception e) {
                // A failure here, such as a `ClassCastException` from the cast or an error in
                // `send`, is only printed, so the click still goes on to the URL check.
                e.printStackTrace();
            }

            // Open the specified URL if it exists
            if (((UpdateAppPopUp) response.body()).getBtnCancelUrl() != null && !((UpdateAppPopUp) response.body()).getBtnCancelUrl().isEmpty()) {
                // `ACTION_VIEW` with the URL as data lets the system choose an app that can view
                // that URI.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(((UpdateAppPopUp) response.body()).getBtnCancelUrl()));
                activity.startActivity(browserIntent);
            }
            // Runs after any `startActivity`, so the pop-up closes whether or not a URL was
            // opened.
            popUpFinalUpdate.dismiss();
        } else {
            // Send an ok event log
            try {
                // This is the same field copy as the cancel branch; only the event name and the
                // URL used below differ.
                PopUpUpdateData data = new PopUpUpdateData();
                data.setId(((UpdateAppPopUp) response.body()).getId());
                data.setTitle(((UpdateAppPopUp) response.body()).getTitle());
                data.setShowTitle(((UpdateAppPopUp) response.body()).getShowTitle());
                data.setShowDescription(((UpdateAppPopUp) response.body()).getShowDescription());
                data.setAppVersion(((UpdateAppPopUp) response.body()).getAppVersion());
                data.setChangeList(((UpdateAppPopUp) response.body()).getChangeList());
                data.setImage(((UpdateAppPopUp) response.body()).getImage());
                data.setBtnOkText(((UpdateAppPopUp) response.body()).getBtnOkText());
                data.setBtnOkUrl(((UpdateAppPopUp) response.body()).getBtnOkUrl());
                data.setBtnCancelText(((UpdateAppPopUp) response.body()).getBtnCancelText());
                data.setBtnCancelUrl(((UpdateAppPopUp) response.body()).getBtnCancelUrl());
                data.setRepeatTimes(((UpdateAppPopUp) response.body()).getRepeatTimes());
                data.setSeenCount(((UpdateAppPopUp) response.body()).getSeenCount());
                data.setUtm(((UpdateAppPopUp) response.body()).getUtm());
                MyApp.get().send(new EventLog("popup_update_ok", data));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Open the specified URL if it exists
            if (((UpdateAppPopUp) response.body()).getBtnOkUrl() != null && !((UpdateAppPopUp) response.body()).getBtnOkUrl().isEmpty()) {
                // Uses the OK URL here, where the cancel branch uses the cancel URL.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(((UpdateAppPopUp) response.body()).getBtnOkUrl()));
                activity.startActivity(browserIntent);
            }
            // Dismiss is the last step of the OK path too.
            popUpFinalUpdate.dismiss();
        }
    }
}
