/*
 * Serializable event carrying one integer tab position, fixed at construction and only readable
 * afterwards.
 */
package com.dravabex.afarinak.afarinakapp.events;

import java.io.Serializable;

public class MainTabSelected implements Serializable {

    private final int position;

    public MainTabSelected(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

}
