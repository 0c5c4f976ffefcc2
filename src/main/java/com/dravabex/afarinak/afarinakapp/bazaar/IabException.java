package com.dravabex.afarinak.afarinakapp.bazaar;

/**
 * A failed billing operation, carrying its IabResult.
 */
public class IabException extends Exception {
    private final IabResult result;

    public IabException(int response, String message) {
        this(response, message, null);
    }

    public IabException(int response, String message, Exception cause) {
        super(message, cause);
        this.result = new IabResult(response, message);
    }

    public IabResult getResult() {
        return result;
    }
}
