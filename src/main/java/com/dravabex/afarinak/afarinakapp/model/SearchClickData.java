/*
 * Event-log payload that extends EventLogData with a search term and the id, titles, type and row
 * position of one item; Gson writes the inherited fields alongside these, under the keys given in
 * each @SerializedName.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

public class SearchClickData extends EventLogData {
    /**
     * id is a boxed Integer, so it can be null and Gson then leaves it out of the output by
     * default, while rowPosition is a primitive that is always written, as 0 when never set.
     */
    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("row_position")
    private int rowPosition;

    @Expose
    @SerializedName("search_term")
    private String searchTerm;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("titleLatin")
    private String titleLatin;

    @Expose
    @SerializedName("type")
    private String type;

    /*-----------------getter---------------------*/
    public Integer getId() {
        return id;
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public String getSearchTerm() {
        return searchTerm;
    }

    public String getTitle() {
        return title;
    }

    public String getTitleLatin() {
        return titleLatin;
    }

    public String getType() {
        return type;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    public void setSearchTerm(String searchTerm) {
        this.searchTerm = searchTerm;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleLatin(String titleLatin) {
        this.titleLatin = titleLatin;
    }

    public void setType(String type) {
        this.type = type;
    }
}
