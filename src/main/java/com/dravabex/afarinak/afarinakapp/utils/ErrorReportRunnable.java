package com.dravabex.afarinak.afarinakapp.utils;

/**
 * Reports a failed request's error to the app log (DefaultRetrofitCallback runs it on its own
 * thread while a network is up).
 */
public final class ErrorReportRunnable implements Runnable {
    public final Throwable error;

    public ErrorReportRunnable(Throwable error) {
        this.error = error;
    }

    @Override
    public void run() {
        Report.exception(error);
    }
}
