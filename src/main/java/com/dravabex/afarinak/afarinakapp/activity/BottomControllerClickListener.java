package com.dravabex.afarinak.afarinakapp.activity;

import android.view.View;

/**
 * Consumes clicks on a panel so that they do not reach the view behind it (the player surface,
 * whose tap toggles the controller, or the drawer). The kind tells the panels apart; no kind does
 * anything more.
 */
public final class BottomControllerClickListener implements View.OnClickListener {
    public final int kind;

    public BottomControllerClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
    }
}
