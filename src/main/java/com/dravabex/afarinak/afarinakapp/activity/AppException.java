/*
 * Checked exception that carries only a message string, handed unchanged to the Exception
 * constructor.
 */
package com.dravabex.afarinak.afarinakapp.activity;

public final class AppException extends Exception {

    public AppException(String errorMessage) {
        super(errorMessage);
    }

}
