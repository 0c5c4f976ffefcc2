package com.dravabex.afarinak.afarinakapp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dravabex.afarinak.afarinakapp.log.MyExceptionHandler;
import com.dravabex.afarinak.afarinakapp.model.ApiService;
import com.dravabex.afarinak.afarinakapp.user.PrefManager;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Interceptor that adds the app headers to every request, and an Authorization header only for the
 * same host over HTTPS. It also holds the lazily built service instances.
 */
public final class Api implements Interceptor {

    public static ApiService apiService;
    public static ApiService trackerApiService;

    public static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .setDateFormat("yyyy-MM-dd HH:mm:ss")
            .create();

    /**
     * Every call builds a new client. Automatic redirects are off so that intercept() can follow
     * them and re-add the headers.
     */
    public static OkHttpClient createHttpClient() {
        return new OkHttpClient.Builder()
                        .addInterceptor(new Api())
                        .retryOnConnectionFailure(true)
                        .followRedirects(false)
                        .followSslRedirects(false)
                        .hostnameVerifier(new ApiHostnameVerifier())
                        .build();
    }

    /**
     * The host (with its port, if any) that stands for the given one: the setting
     * "afarinak.server" when it is set (a run or test points it at its own server), else the host
     * that the code names.
     */
    public static String host(String host) {
        String server = System.getProperty("afarinak.server");
        return TextUtils.isEmpty(server) ? host : server;
    }

    /**
     * Built on first call and reused afterwards. The base URL ends with "/" so relative endpoint
     * paths resolve under api/v1.
     */
    public static ApiService get() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl("https://" + host("afarinak.com") + "/api/v1/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Callbacks on the main thread, as Retrofit does on Android, also on a host
                    // it does not detect as Android (Robolectric).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .client(createHttpClient())
                    .build()
                    .create(ApiService.class);
        }
        return apiService;
    }


    /**
     * Same client and converter setup as get(), with the tracker base URL.
     */
    public static ApiService getApiHardCodeTracker() {
        if (trackerApiService == null) {
            trackerApiService = new Retrofit.Builder()
                    .baseUrl("https://" + host("afarinak.com") + "/appmetrica/postcallback/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    // Callbacks on the main thread, as Retrofit does on Android, also on a host
                    // it does not detect as Android (Robolectric).
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .client(createHttpClient())
                    .build()
                    .create(ApiService.class);
        }
        return trackerApiService;
    }

    @NotNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        MyExceptionHandler.init();

        Response response = chain.proceed(buildRequest(chain, null));

        // Redirects are disabled on the client, so follow them here with the headers re-added
        // (the token only for the same host over HTTPS).
        if (response.isRedirect()) {
            // The redirect response is closed before the chain proceeds again. Only one hop is
            // followed: the second response is returned even if it is also a redirect.
            response.close();
            return chain.proceed(buildRequest(chain, response.header("location")));
        }

        return response;
    }

    /**
     * build request.
     *
     * @param chain       chain.
     * @param locationUrl request url.
     * @return request.
     */
    public static Request buildRequest(Chain chain, String locationUrl) {

        // Always built from the original request, so a followed redirect reuses the original
        // method and body.
        Request request = chain.request();
        PrefManager prefManager = PrefManager.get();

        Request.Builder headerBuilder = request
                .newBuilder()
                .addHeader("AppDeviceId", prefManager.getDeviceId())
                .addHeader("AppUtm", prefManager.getUtm())
                .addHeader("AppVersion", String.valueOf(3602))
                .addHeader("PushId", prefManager.getPushNotificationID())
                .addHeader("AppType" ,"AndroidMobile")
                .method(request.method(), request.body());

        HttpUrl targetUrl = request.url();
        if (!TextUtils.isEmpty(locationUrl)) {
            HttpUrl resolved = request.url().resolve(locationUrl);
            if (resolved != null) {
                targetUrl = resolved;
                headerBuilder.url(resolved);
            } else {
                headerBuilder.url(locationUrl);
            }
        }

        // The host comparison ignores case. An http target, or any other host, gets no token.
        boolean sameOrigin = targetUrl.isHttps()
                && targetUrl.host().equalsIgnoreCase(request.url().host());

        // Requests whose original path ends in get_app_token never carry Authorization.
        if (sameOrigin && !request.url().url().getPath().endsWith(Const.SERVICE_GET_APP_TOKEN)) {
            String token = prefManager.getToken();
            String public_token = prefManager.getPublicToken();

            // The user token wins over the public token. If both are empty, no Authorization
            // header is sent.
            if (!TextUtils.isEmpty(token)) {
                headerBuilder.addHeader("Authorization", "DRY " + token);
            } else if (!TextUtils.isEmpty(public_token)) {
                headerBuilder.addHeader("Authorization", "APP" + " " + public_token);
            }
        }

        return headerBuilder.build();
    }
}
