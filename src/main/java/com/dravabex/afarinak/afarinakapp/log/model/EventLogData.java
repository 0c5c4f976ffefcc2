/*
 * Declares an empty serializable class with no fields and only a public no-argument constructor.
 */
package com.dravabex.afarinak.afarinakapp.log.model;

import java.io.Serializable;

public class EventLogData implements Serializable {

    public EventLogData() {
    }

}
