/*
 * WorkManager worker that sends one stored EventLog to the server. The input data holds a database
 * id. The matching row's bytes are deserialized into an EventLog, and the row is deleted once the
 * read succeeds. A DeviceInfoLog goes to the device endpoint; any other log is stamped with
 * setDeltaTime and posted as a one-item list. After that, the actions stream, download_stream,
 * login and sign_up are reported to AppMetrica. Every path returns success, so WorkManager never
 * retries.
 */
package com.dravabex.afarinak.afarinakapp.log;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.EventLogItem;
import com.dravabex.afarinak.afarinakapp.log.appDatabase.RoomDB;
import com.dravabex.afarinak.afarinakapp.log.model.DeviceInfoLog;
import com.dravabex.afarinak.afarinakapp.log.model.EventLog;

import io.appmetrica.analytics.AppMetrica;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class LoggerWorker extends Worker {

    public LoggerWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }


    @NonNull
    @Override
    public Result doWork() {
        // A missing key yields -1, which leaves log null, so the worker sends nothing and just
        // succeeds.
        long eventLogId = getInputData().getLong("id_event_log_item", -1);

        EventLog log = null;

        if (eventLogId != -1) {
            //event log is saved in database, get it from the database and send it to the server
            EventLogItem eventLogItem = RoomDB.getInstance(getApplicationContext()).daoInterface().findEventLogById(eventLogId);
            // A row that is already gone counts as done rather than as a failure.
            if (eventLogItem == null) {
                return Result.success();
            }

            byte[] bytes = eventLogItem.getBytes();
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
            ObjectInput objectInput;
            try {
                objectInput = new ObjectInputStream(byteArrayInputStream);
                // Standard Java deserialization, so the stored bytes must hold a serialized
                // EventLog or a subclass of it.
                log = (EventLog) objectInput.readObject();

                //eventLog has been read, so it is deleted from the database now
                RoomDB.getInstance(getApplicationContext()).daoInterface().deleteEventLogItem(eventLogItem);

            } catch (IOException | ClassNotFoundException e) {
                // If the read fails, log stays null and the row is not deleted, yet the worker
                // still reports success.
                e.printStackTrace();
            }
        }

        // instanceof is false for null, so a log that failed to load skips both branches.
        if (log instanceof DeviceInfoLog) {
            try {
                Response<Void> response = Api.get().device((DeviceInfoLog) log).execute();

                if (response.code() != 200) {
                    // This is caught just below, so a non-200 response is only printed and never
                    // makes the work fail.
                    throw new IOException("Unable to send device info");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (log != null) {
            //this is normal event

            log.setDeltaTime();

            ArrayList<EventLog> logs = new ArrayList<>();
            logs.add(log);

            Call<Void> call = Api.get().log(logs);
            try {
                // The response code is not checked, and an IOException is only printed.
                call.execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // AppMetrica reporting runs after the server call, whether or not that call succeeded.
            if (log.getAction() != null) {

                if (log.getAction().equals("stream")) {
                    AppMetrica.reportEvent("stream", new Gson().toJson(log));
                }

                if (log.getAction().equals("download_stream")) {
                    // Unlike LoggerJob, this worker also reports download_stream, under the name
                    // "Download Stream".
                    AppMetrica.reportEvent("Download Stream", new Gson().toJson(log));
                }

                if (log.getAction().equals("login")) {
                    AppMetrica.reportEvent("login", new Gson().toJson(log));
                }

                if (log.getAction().equals("sign_up")) {
                    AppMetrica.reportEvent("sign up", new Gson().toJson(log));
                }

            }
        }

        return Result.success();
    }
}
