package com.dravabex.afarinak.afarinakapp.model;

/**
 * A plain holder turned into the AppMetrica event's JSON by a default Gson, so the field name is
 * the key.
 */
public class StreamAppMetricaAnimation {
    private final String name;

    public StreamAppMetricaAnimation(String name) {
        this.name = name;
    }
}
