/*
 * Empty model class with no fields or methods, so it holds no data.
 */
package com.dravabex.afarinak.afarinakapp.model;

public class StreamLog {
}
