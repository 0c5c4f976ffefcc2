/*
 * Links a Content to an id and a search count. No @SerializedName is used, so the JSON keys are
 * the field names as written, including search_count, and its accessors carry the same underscore.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MostSearchedResultItem implements Serializable {

    @Expose
    private Content content;

    @Expose
    private int id;

    @Expose
    private int search_count;

    public Content getContent() {
        return content;
    }

    public int getId() {
        return id;
    }

    public int getSearch_count() {
        return search_count;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSearch_count(int search_count) {
        this.search_count = search_count;
    }
}
