package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.model.Charge;
import com.dravabex.afarinak.afarinakapp.model.UnsubscribeResult;
import com.dravabex.afarinak.afarinakapp.utils.DefaultRetrofitCallback;

import app.tasks.RunnableDispatcher;
import retrofit2.Response;

/**
 * One callback serves two requests, picked by constructor: mode 1 (unsubscribe) uses the activity
 * and dialog, mode 0 (charge) uses the consumer and dispatcher. The fields of the other mode stay
 * null.
 */
final class DismissDialogCallback extends DefaultRetrofitCallback {

    // 0: charge request, 1: unsubscribe request
    private final int mode;
    private final MainActivity activity;
    private final AlertDialog alertDialog;
    private final ChargeConsumer chargeConsumer;
    private final RunnableDispatcher failureDispatcher;

    DismissDialogCallback(MainActivity activity, AlertDialog alertDialog) {
        this.mode = 1;
        this.activity = activity;
        this.alertDialog = alertDialog;
        this.chargeConsumer = null;
        this.failureDispatcher = null;
    }

    DismissDialogCallback(ChargeConsumer chargeConsumer, RunnableDispatcher failureDispatcher) {
        this.mode = 0;
        this.activity = null;
        this.alertDialog = null;
        this.chargeConsumer = chargeConsumer;
        this.failureDispatcher = failureDispatcher;
    }

    @Override
    public void onOtherStatus(Response response) {
        switch (mode) {
            case 1:
                // A 409 skips the default status handling, but the dialog is dismissed for every
                // status.
                if(response.code() != 409)
                    super.onOtherStatus(response);
                alertDialog.dismiss();
                break;
            default:
                super.onOtherStatus(response);
                break;
        }
    }

    @Override
    public void onUnsuccessful(Response response) {
        switch (mode) {
            case 0:
                // In charge mode an unsuccessful response takes the same path as a network
                // failure, so the failure dispatcher runs instead of the default handling.
                onFailure(null);
                break;
            default:
                super.onUnsuccessful(response);
                break;
        }
    }

    @Override
    public void onSuccess(Object body) {
        switch (mode) {
            case 0:
                chargeConsumer.accept((Charge) body);
                break;
            default:
                activity.subscriptionCancelRow.setVisibility(View.GONE);
                activity.showToast(((UnsubscribeResult) body).getMessage());
                // The stored token is cleared only after a successful unsubscribe. Failure paths
                // just close the dialog.
                activity.getPrefManager().setToken(null);
                alertDialog.dismiss();
                break;
        }
    }

    @Override
    public void onFailure(Throwable t) {
        switch (mode) {
            case 0:
                // This runs both for network failures and, through onUnsuccessful, for error
                // responses.
                failureDispatcher.run();
                break;
            default:
                alertDialog.dismiss();
                break;
        }
    }
}
