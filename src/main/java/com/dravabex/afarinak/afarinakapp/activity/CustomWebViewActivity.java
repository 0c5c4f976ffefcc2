/*
 * Opens a web page identified by the first path segment of the launching intent's data URI. If
 * SplashActivity.start reports that it took over, nothing else happens. Otherwise the key is
 * passed to Api.getWebLink with a ModeRetrofitCallback, and a progress bar shows while the call
 * runs. A missing key or any exception is logged and MainActivity is opened. The retry button
 * repeats the same request.
 */
package com.dravabex.afarinak.afarinakapp.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.dravabex.afarinak.afarinakapp.Api;
import com.dravabex.afarinak.afarinakapp.activity.base.BaseWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomWebViewActivity extends BaseWebViewActivity {

    /**
     * Index of the path segment that holds the web key.
     */
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (SplashActivity.start(this))
            return;

        loadWebLinkFromIntent();
    }

    public final void loadWebLinkFromIntent() {
        try {
            Uri uri = getIntent().getData();
            // A null URI gives an empty list, so the key below becomes "" instead of throwing. For
            // example, a path of "/abc/def" gives the key "abc".
            List<String> pathSegmentList = uri == null ? new ArrayList<String>() : uri.getPathSegments();
            String key = pathSegmentList.isEmpty() ? "" : pathSegmentList.get(DEFAULT_VALUE);

            // An empty key throws so that control reaches the catch block, which opens
            // MainActivity instead of showing the error layout.
            if (TextUtils.isEmpty(key))
                throw new AppException("Invalid web key!");

            // Resets the views so that a retry after an error hides the error layout again.
            contentContainer.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);

            showProgressBar();

            Api.get().getWebLink(key, "mediaapp://media.example/login", "mediaapp://media.example/main").enqueue(new ModeRetrofitCallback(this, 4));
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e);
            MainActivity.start(this);
        }
    }

    @Override
    public void onRetryClick() {
        loadWebLinkFromIntent();
    }

    /**
     * Lets code outside an instance reach the given activity's errorLayout field.
     */
    public static View getErrorLayout(CustomWebViewActivity str)
    {
        return str.errorLayout;
    }
}
