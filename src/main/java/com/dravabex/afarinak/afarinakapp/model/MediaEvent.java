/*
 * Records an event name, an offset and a position, as listed inside MediaTrackingData. offset is a
 * boxed Integer and can be null, while position is a primitive int and reads 0 when unset.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

public class MediaEvent implements Serializable {

    @Expose
    private String event;

    @Expose
    private Integer offset;

    @Expose
    private int position;

    public String getEvent() {
        return event;
    }

    public Integer getOffset() {
        return offset;
    }

    public int getPosition() {
        return position;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
