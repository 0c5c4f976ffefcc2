package com.dravabex.afarinak.afarinakapp.model;

/**
 * A plain holder for one audio track: its language code and the label shown for it.
 */
public class Language {
    private final String language, label;

    public Language(String language, String label) {
        this.language = language;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getLanguage() {
        return language;
    }
}
