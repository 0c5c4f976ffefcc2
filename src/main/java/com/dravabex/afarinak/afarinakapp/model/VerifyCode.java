package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Reply of verify_code; the code is what init_register and init_reset_password take next.
 */
public class VerifyCode implements Serializable {

    @Expose
    private String code;

    public String getCode() {
        return code;
    }
}
