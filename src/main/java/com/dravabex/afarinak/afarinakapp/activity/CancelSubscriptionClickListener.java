package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.R;

/**
 * Listener for the cancel subscription button in MainActivity.
 * This listener is responsible for handling the click event of the cancel subscription button and sending a cancel subscription request.
 */
public record CancelSubscriptionClickListener(MainActivity activity, LinearLayout container, Button tick, Button crash,
                                       AlertDialog dialog) implements View.OnClickListener {

    /**
     * Called when the button is clicked.
     * This method sends a cancel subscription request and updates the UI accordingly.
     * @param v The view that was clicked.
     */
    @Override
    public void onClick(View v) {
        // The progress view is shown and the label hidden while the request is in flight.
        View cancelSubscriptionProgress = container.findViewById(R.id.cancel_subscription_progress);
        cancelSubscriptionProgress.setVisibility(View.VISIBLE);

        View cancelSubscriptionText = container.findViewById(R.id.cancel_subscription_text);
        cancelSubscriptionText.setVisibility(View.GONE);

        // Both buttons are disabled so a second tap cannot queue another unsubscribe request.
        tick.setEnabled(false);
        crash.setEnabled(false);

        // enqueue runs the call asynchronously; DismissDialogCallback receives the activity and
        // dialog to act on the result.
        Api.get().unsubscribe().enqueue(new DismissDialogCallback(activity, dialog));
    }
}
