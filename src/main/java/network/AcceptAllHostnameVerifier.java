package network;

import com.dravabex.afarinak.afarinakapp.utils.Report;

/**
 * Reports a failed request's error to the app log (DefaultRetrofitCallback runs it on its own
 * thread while a network is up).
 */
public final class AcceptAllHostnameVerifier implements Runnable {
    public final Throwable error;

    public AcceptAllHostnameVerifier(Throwable error) {
        this.error = error;
    }

    @Override
    public void run() {
        Report.exception(error);
    }
}
