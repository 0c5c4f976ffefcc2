/*
 * Empty serializable interface with no methods, carrying no data at all.
 */
package com.dravabex.afarinak.afarinakapp.events;

import java.io.Serializable;

public interface LoginStateChanged extends Serializable {
}
