/*
 * A global uncaught-exception handler that reports every crash through Report.exception and then
 * passes it on to the handler that was the default before. Call init once at startup to install
 * it.
 */
package com.dravabex.afarinak.afarinakapp.log;

import android.util.Log;

import com.dravabex.afarinak.afarinakapp.utils.Report;

public class MyExceptionHandler implements Thread.UncaughtExceptionHandler {

    /**
     * The default handler that was in place before init; every exception is forwarded to it after
     * reporting.
     */
    private Thread.UncaughtExceptionHandler rootHandler;


    private MyExceptionHandler(Thread.UncaughtExceptionHandler rootHandler) {
        this.rootHandler = rootHandler;
    }

    /**
     * installs this handler as the default one, wrapping the current default handler
     */
    public static void init() {
        Thread.UncaughtExceptionHandler rootHandler = Thread.getDefaultUncaughtExceptionHandler();

        // Returning here when init is called again stops the handler from wrapping itself twice.
        if (rootHandler instanceof MyExceptionHandler)
            return;

        Thread.setDefaultUncaughtExceptionHandler(new MyExceptionHandler(rootHandler));
    }


    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // The try/catch keeps a failure while logging or reporting from stopping the forward to
        // the previous handler.
        try {
            Log.d(getClass().getSimpleName(), "called for " + e.getClass(), e);

            //here to send exception
            Report.exception(e);


        } catch (Exception ex) {
            Log.e(getClass().getSimpleName(), "Exception Logger failed!", ex);

        }

        // Forwarding lets the previous default handler carry out its usual crash handling after
        // the report.
        rootHandler.uncaughtException(t, e);
    }


}
