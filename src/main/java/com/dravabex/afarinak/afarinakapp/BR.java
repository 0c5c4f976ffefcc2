/*
 * Empty data-binding resource class; it declares no binding ids.
 */
package com.dravabex.afarinak.afarinakapp;

public class BR {
}
