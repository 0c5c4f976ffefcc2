/*
 * Tag-to-layout-id table that is empty, so getLayoutId returns 0.
 */
package com.dravabex.afarinak.afarinakapp;

import java.util.HashMap;

public abstract class LayoutIdMap {
  public final static HashMap<String, Integer> sKeys;
  static {
    sKeys = new HashMap<>(0);
  }
}
