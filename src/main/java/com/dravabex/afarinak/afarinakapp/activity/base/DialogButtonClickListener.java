/*
 * Turns a dialog button click into a BaseFormActivity action, chosen by a numeric id fixed when
 * the listener is built.
 */
package com.dravabex.afarinak.afarinakapp.activity.base;

import android.content.Intent;
import android.view.View;

import com.dravabex.afarinak.afarinakapp.activity.DownloadActivity;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int actionId;

    public final BaseFormActivity activity;

    public DialogButtonClickListener(BaseFormActivity baseFormActivity, int actionId) {
        this.actionId = actionId;
        this.activity = baseFormActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseFormActivity baseFormActivity = this.activity;
        // Ids 0 and 1 call onOk and onCancel. Ids 2 and 3 both call onMiddle, and ids 4 and 6 both
        // call onRetryClick. Id 5 and every other value, negatives included, open
        // DownloadActivity; for example, id 9 opens the download screen.
        switch (this.actionId) {
            case 0:
                baseFormActivity.onOk();
                return;
            case 1:
                baseFormActivity.onCancel();
                return;
            case 2:
                baseFormActivity.onMiddle();
                return;
            case 3:
                baseFormActivity.onMiddle();
                return;
            case 4:
                baseFormActivity.onRetryClick();
                return;
            case 5:
                baseFormActivity.startActivity(new Intent(baseFormActivity, DownloadActivity.class));
                return;
            case 6:
                baseFormActivity.onRetryClick();
                return;
            default:
                baseFormActivity.startActivity(new Intent(baseFormActivity, DownloadActivity.class));
                return;
        }
    }
}
