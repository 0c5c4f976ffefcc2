/*
 * Queued background job that sends one EventLog when the network is available. A DeviceInfoLog
 * goes to the device endpoint; any other log is stamped with setDeltaTime and posted as a one-item
 * list. Before sending, the actions stream, login and sign_up are also reported to AppMetrica with
 * the log as JSON.
 */
package com.dravabex.afarinak.afarinakapp.log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.log.model.DeviceInfoLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;

import io.appmetrica.analytics.AppMetrica;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class LoggerJob extends Job {

    private static final int PRIORITY = 1;

    private EventLog log;

    public LoggerJob(EventLog log) {
        // The job waits for network and is persisted, so it can survive a restart and run later.
        super(new Params(PRIORITY).requireNetwork().persist());

        this.log = log;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRun() throws Exception {
        // The null check must come first because equals is called on the action.
        if (log.getAction() != null) {

            if (log.getAction().equals("stream")) {
                AppMetrica.reportEvent("stream", new Gson().toJson(log));
            }

            if (log.getAction().equals("login")) {
                AppMetrica.reportEvent("login", new Gson().toJson(log));
            }

            if (log.getAction().equals("sign_up")) {
                // The AppMetrica event name is "sign up" with a space, unlike the action value
                // "sign_up".
                AppMetrica.reportEvent("sign up", new Gson().toJson(log));
            }

        }

        if (log instanceof DeviceInfoLog) {
            Response<Void> response = Api.get().device((DeviceInfoLog) log).execute();

            if (response.code() != 200) {
                // Throwing here ends the run, and shouldReRunOnThrowable then cancels the job.
                throw new IOException("Unable to send device info");
            }
        } else {
            //this is event

            log.setDeltaTime();

            ArrayList<EventLog> logs = new ArrayList<>();
            logs.add(log);

            Call<Void> call = Api.get().log(logs);
            // The response is not inspected, so only an exception from execute counts as a
            // failure.
            call.execute();

        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {

    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {

        // Any throwable cancels the job at once, so a failed send is never retried.
        return RetryConstraint.CANCEL;
    }

}
