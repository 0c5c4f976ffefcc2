package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One page of contents: count is the total over all pages, results holds this page.
 */
public class ContentList implements Serializable {

    @Expose
    private Integer count;

    @Expose
    private List<Content> results;

    /**
     * Construct new content list
     */
    public ContentList() {
        // Gson keeps these values when the response lacks the fields.
        this.count = 0;
        this.results = new ArrayList<>();
    }

    public Integer getCount() {
        return count;
    }

    public List<Content> getResults() {
        return results;
    }
}
