/*
 * Maps data-binding id 0 to "_all"; DataBinderMapperImpl.convertBrIdToString reads this table.
 */
package com.dravabex.afarinak.afarinakapp;

import android.util.SparseArray;

public abstract class BindingBrIdNames {
  public final static SparseArray<String> brNames = new SparseArray<String>(1);
  static {
    brNames.put(0, "_all");
  }
}
