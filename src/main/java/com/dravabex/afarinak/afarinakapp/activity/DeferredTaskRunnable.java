package com.dravabex.afarinak.afarinakapp.activity;

/**
 * UI-thread work picked by kind. Kind 0 follows an auto-update error on the settings screen
 * (RunnableDispatcher kind 24): like SettingsActivity.onAutoUpdateStateReceived, it changes no
 * view.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final int kind;

    public DeferredTaskRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
