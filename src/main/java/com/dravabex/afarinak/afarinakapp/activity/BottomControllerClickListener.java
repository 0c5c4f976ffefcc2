package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

/**
 * Click listener of views whose taps are only consumed (the players' controller and ad bars): a
 * clickable view keeps taps from reaching the player view behind it. {@code kind} tells the call
 * sites apart and changes nothing.
 */
public final class BottomControllerClickListener implements View.OnClickListener {

    public final int kind;

    public BottomControllerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // no action
    }
}
