/*
 * Describes an app update offer read from JSON: an id, a version code, a title, a description, an
 * APK URL and the texts for the confirm and cancel buttons. It has getters only, so instances are
 * filled by deserialization and then only read.
 */
package com.dravabex.afarinak.afarinakapp.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AppVersionUpdate implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;

    /**
     * An int read from "version_code", which is 0 when the key is missing.
     */
    @Expose
    @SerializedName("version_code")
    private int versionCode;

    @Expose
    @SerializedName("show_title")
    private String showTitle;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("apk_url")
    private String apkUrl;

    @Expose
    @SerializedName("ok_button_text")
    private String okButtonText;

    @Expose
    @SerializedName("cancel_button_text")
    private String cancelButtonText;

    public String getApkUrl() {
        return apkUrl;
    }

    public String getCancelButtonText() {
        return cancelButtonText;
    }

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getOkButtonText() {
        return okButtonText;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public int getVersionCode() {
        return versionCode;
    }
}
