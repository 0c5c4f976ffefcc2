/*
 * Serializable holder for a single code string; setCode returns the same instance so calls can
 * chain.
 */
package com.dravabex.afarinak.afarinakapp.events;

import java.io.Serializable;

public class SmsCode implements Serializable {

    private String code;

    public String getCode() {
        return code;
    }

    public SmsCode setCode(String code) {
        this.code = code;

        return this;
    }

}
