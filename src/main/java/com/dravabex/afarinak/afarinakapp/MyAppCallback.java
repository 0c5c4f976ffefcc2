package com.dravabex.afarinak.afarinakapp;

import android.util.Log;

import androidx.annotation.NonNull;

import com.dravabex.afarinak.afarinakapp.events.ContentBackgroundHandler;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Small app callbacks picked by kind: 8 the install postback, 9 to 11 the last connect, stream
 * and close reports (MyApp; each only logs its outcome), 12 the FCM token request (the token is
 * stored), 13 the event ContentViewActivity handles once a content page is bound.
 */
public final class MyAppCallback implements Callback<Void>, OnCompleteListener<String>, ContentBackgroundHandler {
    public final int kind;

    public MyAppCallback(int kind) {
        this.kind = kind;
    }

    private String tag() {
        switch (kind) {
            case 8:
                return "installation";
            case 9:
                return "last_connect";
            case 10:
                return "last_stream";
            default:
                return "last_close";
        }
    }

    @Override
    public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
        Log.i(tag(), "response " + response.code());
    }

    @Override
    public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
        Log.e(tag(), t.getMessage(), t);
    }

    @Override
    public void onComplete(@NonNull Task<String> task) {
        if (!task.isSuccessful()) {
            Log.w("FCM", "token request failed", task.getException());
            return;
        }
        PrefManager.get().setFcmToken(task.getResult());
    }
}
