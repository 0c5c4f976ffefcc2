/*
 * Uploads one LastData record in the background as a queued job that runs only with network, logs
 * whether the server accepted it, and gives up on any exception.
 */
package com.dravabex.afarinak.afarinakapp.log;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.model.LastData;

import retrofit2.Response;

public class LoggerJobLastEvent extends Job {

    private LastData data;
    private static final int PRIORITY = 2;

    public LoggerJobLastEvent(LastData data) {

        super(new Params(PRIORITY).requireNetwork().persist());
        this.data = data;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Exception {
        // Only false when data is null, so a null record finishes the run without any request.
        if (data instanceof LastData) {
            Response response = Api.get().sendLast((data)).execute();

            // A non-2xx reply is only logged; the job still completes and is not retried.
            if (response.isSuccessful())
                Log.i("responseData","isSuccessful : "+data.getLastData());
            else
                Log.i("responseData","unSuccessful code : "+response.code());

        }
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any thrown failure, such as a network error during execute, drops the job instead of
        // queueing another attempt.
        return RetryConstraint.CANCEL;
    }
}
