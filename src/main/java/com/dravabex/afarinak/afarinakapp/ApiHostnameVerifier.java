/*
 * Checks server hostnames for the OkHttp client that Api builds, by passing each check to the
 * platform's default HTTPS hostname verifier.
 */
package com.dravabex.afarinak.afarinakapp;

import com.google.gson.Gson;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class ApiHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession session) {

        Gson gson = Api.gson;

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
