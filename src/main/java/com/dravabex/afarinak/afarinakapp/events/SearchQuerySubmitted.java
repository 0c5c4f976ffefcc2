package com.dravabex.afarinak.afarinakapp.events;

import java.io.Serializable;

/**
 * Immutable event holding the query that SearchActivity submitted; the search result list reloads
 * on it.
 */
public class SearchQuerySubmitted implements Serializable {

    private final String query;

    public SearchQuerySubmitted(String query) {
        this.query = query;
    }

    public String getQuery() {
        return query;
    }
}
