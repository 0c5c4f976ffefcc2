package com.dravabex.afarinak.afarinakapp;

public final class BuildConfig {
  public static final String[] SMS_NUMBERS;
  static {
    String[] values = "210003682".split("\\s*,\\s*");
    SMS_NUMBERS = values;
  }
}
