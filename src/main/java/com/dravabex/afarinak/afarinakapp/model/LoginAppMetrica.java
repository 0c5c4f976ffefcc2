package com.dravabex.afarinak.afarinakapp.model;

/**
 * A plain holder turned into the AppMetrica event's JSON by a default Gson, so the field name is
 * the key.
 */
public class LoginAppMetrica {
    private final String phone;

    public LoginAppMetrica(String phone) {
        this.phone = phone;
    }
}
