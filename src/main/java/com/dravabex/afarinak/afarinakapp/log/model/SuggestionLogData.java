package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;

/**
 * The content a suggestion or episode event started from.
 */
public class SuggestionLogData extends EventLogData {

    @Expose
    private int contentId;

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }
}
