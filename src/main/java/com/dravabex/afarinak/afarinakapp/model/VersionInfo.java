package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * Latest release: a min_version_code at or above this build's code forces the update.
 */
public class VersionInfo implements Serializable {

    @Expose
    private int versionCode;

    @Expose
    private int minVersionCode;

    @Expose
    private String versionName;

    @Expose
    private String message;

    @Expose
    private String apkUrl;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }
}
