package com.drasator.csbx;

public final class BuildConfig {
}
