package com.dravabex.afarinak.afarinakapp;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.stream.Stream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import okhttp3.internal.tls.OkHostnameVerifier;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import standin.backend.BackendServer;

/**
 * Starts the backend stand-in (stubs/backend) once per test run, outside Robolectric's sandbox, on
 * a fresh copy of its data, and points the app's host setting ("afarinak.server") at it. The JVM's
 * default host-name verifier always refuses, where Android's checks the certificate: it is set to
 * the standard check that Android uses, which the app's ApiHostnameVerifier hands on to.
 */
public class BackendListener extends RunListener {

    private static BackendServer server;

    @Override
    public void testRunStarted(Description description) throws Exception {
        start();
    }

    @Override
    public void testRunFinished(Result result) {
        if (server != null) {
            server.stop();
        }
    }

    public static synchronized void start() throws Exception {
        if (server != null) {
            return;
        }
        Path state = Paths.get(System.getProperty("backend.state"));
        if (Files.exists(state)) {
            try (Stream<Path> s = Files.walk(state)) {
                s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
        server = BackendServer.start(Paths.get(System.getProperty("backend.keystore")),
                System.getProperty("backend.storepass").toCharArray(),
                Paths.get(System.getProperty("backend.data")), state);
        // The JDK's TLS classes set up their curves once, from the first security provider: done
        // here, before Robolectric puts Conscrypt first, so that the server's side keeps the JDK's.
        SSLContext.getDefault().createSSLEngine();
        System.setProperty("afarinak.server", "127.0.0.1:" + server.port());
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }
}
