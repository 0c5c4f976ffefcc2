/*
 * Picks one uniformly random four-digit number, 1000 to 9999 inclusive, at construction; getVal
 * returns it.
 */
package com.dravabex.afarinak.afarinakapp.ui.settings;

import java.util.Random;

public class CodeGenerator {

    public int code = 0;

    public CodeGenerator() {
        int min = 1000;
        int max = 9999;
        code = (new Random()).nextInt((max - min) + 1) + min;
    }

    public int getVal() {
        return code;
    }

}
