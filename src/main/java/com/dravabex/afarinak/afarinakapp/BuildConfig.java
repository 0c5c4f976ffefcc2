package com.dravabex.afarinak.afarinakapp;

public final class BuildConfig {
  static {
    String[] values = "210003682".split("\\s*,\\s*");
  }
}
