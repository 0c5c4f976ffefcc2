/*
 * Adds an exception message and a stack trace, both plain strings, to the fields inherited from
 * EventLogData. Both setters return this, so calls can be chained, e.g. new
 * ExceptionLogData().setMessage(m).setStackTrace(s).
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import com.google.gson.annotations.Expose;

public class ExceptionLogData extends EventLogData {

    @Expose
    private String message;

    @Expose
    private String stackTrace;

    public String getMessage() {
        return message;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public ExceptionLogData setMessage(String message) {
        this.message = message;
        return this;
    }

    public ExceptionLogData setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
        return this;
    }
}
