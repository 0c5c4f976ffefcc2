/*
 * Empty interface that declares no methods and holds no state.
 */
package com.dravabex.afarinak.afarinakapp.events;

public interface ContentBackgroundHandler {
}
