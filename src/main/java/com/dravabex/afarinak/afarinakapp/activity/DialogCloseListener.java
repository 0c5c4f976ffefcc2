/*
 * Handles clicks for three cases, keeping its inputs as plain Objects that each case casts back.
 * The first constructor takes a VideoExo2Activity, a Switch and a kind: kinds 0 and 1 switch the
 * control back off when the activity has that feature disabled, and kind 0 also reports the
 * switch's final state. The second constructor always sets kind 2. That case copies the update
 * popup body into a PopUpUpdateData, logs a close event with it and dismisses the AlertDialog.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.MyApp;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;
import com.dravabex.afarinak.afarinakapp.model.PopUpUpdateData;
import com.dravabex.afarinak.afarinakapp.model.UpdateAppPopUp;

import retrofit2.Response;

public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    /**
     * The target is the activity for kinds 0 and 1 and the dialog for kind 2; the extra is the
     * Switch or the Retrofit response.
     */
    public final Object target;
    public final Object extra;

    @Override
    public final void onClick(View v) {
        switch(this.kind) {
            case 0:
                VideoExo2Activity activity = (VideoExo2Activity)this.target;
                // When auto replay is disabled, a message is shown and the switch is forced off,
                // so the event below reports false whatever the user tapped.
                if (activity.rePlayAutoIsDisable) {
                    VideoExo2Activity.accessShowMessageReplayAutoDisabled(activity);
                    Switch s = (Switch)this.extra;
                    s.setChecked(false);
                }

                // This is sent even when the switch was just reverted, so the reported value is
                // the switch's final state.
                VideoExo2Activity.accessSendReplayAutoSettingsPlayerEvent(activity, ((Switch)this.extra).isChecked());
                break;

            case 1:
                VideoExo2Activity activityA = (VideoExo2Activity)this.target;
                // Kind 1 only reverts the switch; it sends no settings event.
                if (activityA.autoPlayNextEpisodeIsDisable) {
                    VideoExo2Activity.accessShowMessagePlayNextEpisodeDisabled(activityA);
                    ((Switch)this.extra).setChecked(false);
                }
                break;

            // This branch runs for kind 2 from the response constructor, and for any kind other
            // than 0 or 1.
            default:
                Response response = (Response)extra;
                // Building and sending the event is guarded, so a body that is not an
                // UpdateAppPopUp, a null body (getId on null throws) or a send failure still
                // reaches the dismiss below.
                try {
                    PopUpUpdateData popUpUpdateData = new PopUpUpdateData();
                    popUpUpdateData.setId(((UpdateAppPopUp) response.body()).getId());
                    popUpUpdateData.setTitle(((UpdateAppPopUp) response.body()).getTitle());
                    popUpUpdateData.setShowTitle(((UpdateAppPopUp) response.body()).getShowTitle());
                    popUpUpdateData.setShowDescription(((UpdateAppPopUp) response.body()).getShowDescription());
                    popUpUpdateData.setAppVersion(((UpdateAppPopUp) response.body()).getAppVersion());
                    popUpUpdateData.setChangeList(((UpdateAppPopUp) response.body()).getChangeList());
                    popUpUpdateData.setImage(((UpdateAppPopUp) response.body()).getImage());
                    popUpUpdateData.setBtnOkText(((UpdateAppPopUp) response.body()).getBtnOkText());
                    popUpUpdateData.setBtnOkUrl(((UpdateAppPopUp) response.body()).getBtnOkUrl());
                    popUpUpdateData.setBtnCancelText(((UpdateAppPopUp) response.body()).getBtnCancelText());
                    popUpUpdateData.setBtnCancelUrl(((UpdateAppPopUp) response.body()).getBtnCancelUrl());
                    popUpUpdateData.setRepeatTimes(((UpdateAppPopUp) response.body()).getRepeatTimes());
                    popUpUpdateData.setSeenCount(((UpdateAppPopUp) response.body()).getSeenCount());
                    popUpUpdateData.setUtm(((UpdateAppPopUp) response.body()).getUtm());

                    EventLog eventLog = new EventLog("popup_update_close", popUpUpdateData);
                    MyApp.get().send(eventLog);
                }catch (Exception e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed after the try, whether or not logging succeeded.
                AlertDialog dialog = (AlertDialog)this.target;
                dialog.dismiss();
                break;

        }

    }

    public DialogCloseListener(VideoExo2Activity t, Switch s ,int h) {
        this.kind = h;
        this.target = t;
        this.extra = s;
    }

    public DialogCloseListener(Response t, AlertDialog u) {
        this.kind = 2;
        this.target = u;
        this.extra = t;
    }


}
