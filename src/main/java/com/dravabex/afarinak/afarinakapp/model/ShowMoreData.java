/*
 * Event-log payload that extends EventLogData with an id, a row position and a title under the
 * keys id, row_position and title; Gson writes these together with the inherited fields.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dravabex.afarinak.afarinakapp.log.model.EventLogData;

public class ShowMoreData extends EventLogData {
    /**
     * Both ints are primitive, so an unset id or rowPosition is sent as 0 and cannot be told apart
     * from a real 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("row_position")
    private int rowPosition;

    @Expose
    @SerializedName("title")
    private String title;

    /*--------------------------getter-----------------*/
    public int getId() {
        return id;
    }

    public int getRowPosition() {
        return rowPosition;
    }

    public String getTitle() {
        return title;
    }

    /*-------------setter--------------------------*/
    public void setId(int id) {
        this.id = id;
    }

    public void setRowPosition(int rowPosition) {
        this.rowPosition = rowPosition;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
