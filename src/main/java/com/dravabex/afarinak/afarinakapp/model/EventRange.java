/*
 * Holds a start, an end and an event name, all set by the constructor and written by Gson under
 * their field names. The values are stored as given, and nothing here checks that start is no
 * greater than end.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

public class EventRange
{
    @Expose
    private int start;

    @Expose
    private int end;

    @Expose
    private String event;

    public EventRange(int start, int end, String event)
    {
        this.start = start;
        this.end = end;
        this.event = event;
    }

    public int getEnd()
    {
        return end;
    }

    public String getEvent()
    {
        return event;
    }

    public int getStart()
    {
        return start;
    }

    public void setEnd(int end)
    {
        this.end = end;
    }

    public void setEvent(String event)
    {
        this.event = event;
    }

    public void setStart(int start)
    {
        this.start = start;
    }
}
